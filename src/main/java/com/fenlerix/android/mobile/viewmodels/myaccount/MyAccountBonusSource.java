package com.fenlerix.android.mobile.viewmodels.myaccount;

import io.reactivex.a_2;

/**
 * observeStatus returns a_2; refresh and dismiss return nothing.
 */
public interface MyAccountBonusSource {
    a_2 observeStatus();
    void refresh();
    void dismiss();
}
