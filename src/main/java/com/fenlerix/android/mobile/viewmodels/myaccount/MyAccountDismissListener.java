/*
 * Single-method listener invoked, with no arguments, when something is dismissed.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount;

public interface MyAccountDismissListener {
    void onDismiss();
}
