package com.fenlerix.android.mobile.services.partner.bonus;

/**
 * One link of the partner status chain (web service, retry, thread hop, spinner, wifi check):
 * fetches the operator status and hands one result to the handler.
 */
public interface StatusPartnerRequest {

    enum StatusPartnerResult {
        STATUS_NOT_CLIENT,
        STATUS_NO_BONUS,
        STATUS_BONUS_NOT_ACTIVATED,
        STATUS_BONUS_ACTIVATED,
        STATUS_ERROR,
        STATUS_KO,
        WIFI_KO
    }

    interface StatusPartnerResponseHandler {
        void handleResult(StatusPartnerResult result);
    }

    void fetchStatus(StatusPartnerResponseHandler handler);
}
