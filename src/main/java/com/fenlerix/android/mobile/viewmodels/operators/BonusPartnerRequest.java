/*
 * A bonus-status request: start takes a listener that receives started, error or cancelled events.
 */
package com.fenlerix.android.mobile.viewmodels.operators;

public interface BonusPartnerRequest {

    interface BonusStatusListener {
        void onStarted();
        void onError(BonusStatusResultError error);
        void onCancelled();
    }

    void start(BonusStatusListener listener);

    enum BonusStatusResultError {BONUS_NOT_ACTIVATED, BONUS_FAILED}
}
