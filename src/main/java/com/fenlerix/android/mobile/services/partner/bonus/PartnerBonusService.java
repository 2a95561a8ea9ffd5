package com.fenlerix.android.mobile.services.partner.bonus;

/**
 * Asks the partner operator's server for the user's bonus status and bonus, and reports an
 * activated bonus back to it.
 */
public interface PartnerBonusService {

    enum BonusResult {
        BONUS_OK,
        BONUS_KO,
        BONUS_ERROR
    }

    enum StatusResult {
        STATUS_NOT_CLIENT,
        STATUS_NO_BONUS,
        STATUS_BONUS_NOT_ACTIVATED,
        STATUS_BONUS_ACTIVATED,
        STATUS_ERROR,
        STATUS_KO,
        WIFI_KO
    }

    interface BonusResultListener {
        void onBonusResult(BonusResult bonusResult, String bonusCode);
    }

    interface StatusResultListener {
        void onStatusResult(StatusResult statusResult);
    }

    void requestBonus(BonusResultListener listener);

    /**
     * Fire and forget: the answer is not handled.
     */
    void reportBonus();

    void requestStatus(StatusResultListener listener);
}
