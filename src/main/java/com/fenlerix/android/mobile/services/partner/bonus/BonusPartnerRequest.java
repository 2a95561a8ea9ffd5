package com.fenlerix.android.mobile.services.partner.bonus;

/**
 * One link of the partner bonus chain (web service, retry, spinner): asks for the bonus and hands
 * the result, with the subscription number, to the handler.
 */
public interface BonusPartnerRequest {

    enum BonusPartnerResult {
        BONUS_OK,
        BONUS_KO,
        BONUS_ERROR
    }

    interface BonusPartnerResponseHandler {
        void handleResult(BonusPartnerResult result, String subscriptionNumber);
    }

    void fetchBonus(BonusPartnerResponseHandler handler);
}
