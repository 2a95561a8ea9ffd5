package com.fenlerix.android.mobile.services.operator;

/**
 * Partner mobile operator of the SIM card in use.
 */
public interface OperatorService {

    enum Operator {OTHER, SFR, ORANGE_BE, ORANGE_LU}

    /**
     * @return the partner operator of the SIM card, OTHER when it is no partner
     */
    Operator getOperator();

    /**
     * @return true when the SIM card belongs to a partner operator
     */
    boolean hasOperator();

    boolean isSfr();

    /**
     * @return true for Orange Belgium and Orange Luxembourg
     */
    boolean isOrange();

    /**
     * @return true when the device is on the operator's own wifi
     */
    boolean isOperatorWifiActive();

    /**
     * @return true when the operator wants its sign-in error codes shown to the user
     */
    boolean showsTechnicalErrors();

    /**
     * @return true when an activated bonus is to be reported to the operator
     */
    boolean shouldSendReport();
}
