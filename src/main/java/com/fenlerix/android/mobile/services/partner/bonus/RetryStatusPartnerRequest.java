/*
 * Retries a status request on STATUS_ERROR or STATUS_KO, using the same shared countdown as the
 * bonus retry. A count of 3 gives at most three delegate calls, and the third failure reaches the
 * handler with the counter at 0. Any other result, WIFI_KO included, is delivered at once.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

class RetryStatusPartnerRequest implements StatusPartnerRequest {

    private StatusPartnerRequest delegate;
    private int remainingRetries;

    RetryStatusPartnerRequest(StatusPartnerRequest delegate, int remainingRetries) {
        this.delegate = delegate;
        this.remainingRetries = remainingRetries;
    }

    private void onResult(StatusPartnerResult result, StatusPartnerResponseHandler handler) {
        if (result == StatusPartnerResult.STATUS_ERROR || result == StatusPartnerResult.STATUS_KO ) {
            if (remainingRetries <= 0) {
                handler.handleResult(result);
                return;
            }
            fetchStatus(handler);
            return;
        }
        handler.handleResult(result);
    }


    @Override
    public void fetchStatus(StatusPartnerResponseHandler handler) {
        remainingRetries--;
        this.delegate.fetchStatus(result -> onResult(result, handler));
    }
}
