/*
 * Classifies the current operator from a code supplied by RouteController, with a configured
 * profile name taking priority. It then builds an eligibility URL from the web service
 * configuration when that classification permits it. detectOperator checks the code against fixed
 * code lists in order, and getEligibilityUrl uses the detected operator only as a gate, taking the
 * URL from the operator it is passed.
 */
package com.fenlerix.android.webservice;

import com.lordevia.android.WebServicesConfiguration;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import app.route.RouteController;
import org.koin.java.KoinJavaComponent;

public final class WSOperatorHelper
{
    public enum Operator {
        OTHER,
        SFR,
        ORANGE_BE,
        ORANGE_LU,
        PARTNER
    }

    /**
     * Codes are matched by exact string equality; a code found in none of the lists yields OTHER.
     */
    private final static String[] SFR_OPERATOR_CODES = { "20809", "20810","20811","20813"}; // SFR
    private final static String[] ORANGE_BE_OPERATOR_CODES = { "20610" }; // Orange Belgium
    private final static String[] ORANGE_LU_OPERATOR_CODES = { "27099" }; // Orange Luxembourg

    public static String getOperatorCode() {
        RouteController routeProvider = KoinJavaComponent.get(RouteController.class);
        return routeProvider.getStartName();
    }

    public static Operator detectOperator() {
        // Any non-null profile name returns PARTNER before a code is read, even if the code would
        // match a list.
        if (ICoyoteNewApplication.getInstance().getProfileName() != null) {
            return Operator.PARTNER;
        }
        // operator code
        final String code = getOperatorCode();
        // test code with eligibility per operator
        if (containsCode(code, SFR_OPERATOR_CODES)) {
            return Operator.SFR;
        }
        else if (containsCode(code, ORANGE_BE_OPERATOR_CODES)) {
            return Operator.ORANGE_BE;
        }
        else if (containsCode(code, ORANGE_LU_OPERATOR_CODES)) {
            return Operator.ORANGE_LU;
        }
        return Operator.OTHER;
    }

    /**
     * A null code matches nothing, because equals is called on the list entry and not on the code.
     */
    private static boolean containsCode(final String code, final String[] codes) {
        for(final String testCode : codes) {
            if (testCode.equals(code) ) {
                return true;
            }
        }
        return false;
    }

    public static String getEligibilityUrl(Operator operator, final WebServicesConfiguration configuration) {
        // eligibility allowed only for a known operator or a partner
        final Operator detectedOperator = detectOperator();
        boolean eligibilityAllowed = false;
        // ORANGE_BE and ORANGE_LU fall through into the SFR and PARTNER case, so those four allow
        // eligibility. OTHER leaves the flag false and the method returns null.
        switch (detectedOperator) {
            case ORANGE_BE:
            case ORANGE_LU:
                configuration.isSwitchHostnameEnabled();
                // no break, to fall through
            case SFR:
            case PARTNER:
                eligibilityAllowed = true;
        }
        if (!eligibilityAllowed) {
            return null;
        }

        // the URL depends on the requested operator
        switch (operator) {
            case SFR:
                return configuration.getFeedbackScheme() + "://" + configuration.getFeedbackHost() + configuration.getFeedbackBaseUrl();
            case ORANGE_BE:
                return configuration.getCguScheme() + "://" + configuration.getCguHost() + configuration.getCguPath();
            case ORANGE_LU:
                return configuration.getCguScheme() + "://" + configuration.getCguHost() + configuration.getCguPath();
            default:
                return configuration.getEligibilityScheme() + "://" + configuration.getEligibilityHost() + configuration.getEligibilityPath();
        }
    }
}
