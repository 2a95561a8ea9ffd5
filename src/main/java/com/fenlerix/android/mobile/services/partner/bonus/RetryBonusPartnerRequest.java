/*
 * Retries a bonus request while it ends in BONUS_ERROR, with one countdown shared across attempts.
 * Each fetchBonus decrements the counter before calling the delegate. A count of 2 gives two
 * calls: 2→1, then the first error retries and the count goes 1→0, then the second error is passed
 * on. Any other result goes straight to the handler. The counter is never reset, so reusing the
 * object starts from whatever remains.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

class RetryBonusPartnerRequest implements BonusPartnerRequest {

    private BonusPartnerRequest delegate;
    private int remainingRetries;

    RetryBonusPartnerRequest(BonusPartnerRequest delegate, int remainingRetries) {
        this.delegate = delegate;
        this.remainingRetries = remainingRetries;
    }

    private void onResult(BonusPartnerResult result, String subscriptionNumber, BonusPartnerResponseHandler handler) {
        if (result == BonusPartnerResult.BONUS_ERROR) {
            if (remainingRetries <= 0) {
                handler.handleResult(result, subscriptionNumber);
                return;
            }
            fetchBonus(handler);
            return;
        }
        handler.handleResult(result, subscriptionNumber);
    }


    @Override
    public void fetchBonus(BonusPartnerResponseHandler handler) {
        remainingRetries--;
        this.delegate.fetchBonus((result, subscriptionNumber) -> onResult(result, subscriptionNumber, handler));
    }
}
