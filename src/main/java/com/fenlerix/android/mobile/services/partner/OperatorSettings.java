package com.fenlerix.android.mobile.services.partner;

/**
 * Settings of the partner operator offer (operator bonus, partner sign-in and check flags).
 */
public interface OperatorSettings {

    /**
     * Bonus status of the user as last reported by the operator server.
     */
    enum OperatorStatus {
        NO_BONUS_AT_ALL,
        BONUS_EXISTS,
        BONUS_UNDEFINED
    }

    /**
     * @return true when the unlock profile names a partner operator
     */
    boolean isPartner();

    boolean isPartnerChecked();

    void setPartnerChecked(boolean checked);

    /**
     * Asks for a new partner check on the next refresh.
     */
    void setPartnerCheckRequested(boolean requested);

    boolean isRefreshMode();

    void setRefreshMode(boolean refreshMode);

    /**
     * @return true when the partner offer is activated and its bonus code is stored
     */
    boolean isSignInOk();

    boolean isBonusOk();

    void setBonusOk(boolean bonusOk);

    void setBonusCode(String bonusCode);

    void clearBonus();

    OperatorStatus getOperatorStatus();

    void setOperatorStatus(OperatorStatus status);

    void resetStatus();

    /**
     * @return true when the user accepted the partner offer and did not decline it afterwards
     */
    boolean isActivated();

    void setAccepted(boolean accepted);

    void setDeclined(boolean declined);

    boolean isWifiOnlyAllowed();

    /**
     * @return true when the remote database sync and the unlock refresh can be skipped at start
     */
    boolean shouldSkipRefresh();

    /**
     * Forgets every partner setting (sign out, no login).
     */
    void reset();

    /**
     * Ends the session flags when the user quits the app.
     */
    void onApplicationQuit();
}
