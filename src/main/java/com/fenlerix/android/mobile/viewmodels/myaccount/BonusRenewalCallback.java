/*
 * Callback for bonus renewal: reports completion and whether renewal is possible.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount;

public interface BonusRenewalCallback {
    void onRenewalFinished();
    boolean isBonusRenewable();
}
