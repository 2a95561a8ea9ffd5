/*
 * Classifies the device as an Operator and builds a web service URL from WebServicesConfiguration.
 * detectOperator checks for a partner first, then compares the id from
 * TelephonyIdProvider.getAndroidId against fixed code lists. buildServiceUrl uses detection only
 * as a gate and picks scheme, host and path from its own operator argument.
 */
package com.fenlerix.android.icoyote.webservice;

import com.lordevia.android.WebServicesConfiguration;
import com.lordevia.service.TelephonyIdProvider;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteNewApplication;

public class OperatorHelper {

    /**
     * <p>
     *     Defined list of known operators.
     * </p>
     */
    public enum Operator {
        OTHER,
        SFR,
        ORANGE_BE,
        ORANGE_LU,
        PARTNER
    }

    /**
     * Codes match only by exact string equality, with no prefix match or trimming.
     */
    private static final String[] sfrOperatorCodes = {"20809", "20810", "20811", "20813"};
    private static final String[] orangeBeOperatorCodes = {"20610"};
    private static final String[] orangeLuOperatorCodes = {"27099"};

    public static Operator detectOperator() {
        String operatorId;
        ICoyoteNewApplication icoyoteNewApplication = ICoyoteNewApplication.getInstance();
        // A set partner wins before any id lookup, so PARTNER is returned even if the id would
        // match a list.
        if (icoyoteNewApplication.getPartner() != null) {
            return Operator.PARTNER;
        } else {
            operatorId = icoyoteNewApplication.getServiceRepository().getService(TelephonyIdProvider.class).getAndroidId();
        }
        // Lists are tried in the order SFR, ORANGE_BE, ORANGE_LU; no match, including a null id,
        // gives OTHER.
        if (matchesAnyCode(operatorId, sfrOperatorCodes)) {
            return Operator.SFR;
        } else if (matchesAnyCode(operatorId, orangeBeOperatorCodes)) {
            return Operator.ORANGE_BE;
        } else if (matchesAnyCode(operatorId, orangeLuOperatorCodes)) {
            return Operator.ORANGE_LU;
        } else {
            return Operator.OTHER;
        }
    }

    private static boolean matchesAnyCode(final String operatorId, final String[] codes) {
        for (String code : codes) {
            // Calling equals on the code means a null operatorId matches nothing instead of
            // throwing.
            if (code.equals(operatorId)) {
                return true;
            }
        }
        return false;
    }

    public static String buildServiceUrl(final Operator operator, final WebServicesConfiguration wsConfig) {
        boolean isTrackedOperator = false;
        Operator trackedOperator = detectOperator();
        switch (trackedOperator) {
            case PARTNER:
            case SFR:
            case ORANGE_BE:
            case ORANGE_LU:
                isTrackedOperator = true;
                break;
            case OTHER:
                isTrackedOperator = false;
                break;
        }
        // Only a detected OTHER yields null; any other detected value passes, whatever operator
        // was passed in.
        if (!isTrackedOperator) {
            // no URL unless the detected operator is a known one
            return null;
        }
        // The argument picks the URL: detected SFR with ORANGE_LU passed gives the Orange scheme,
        // host and path. PARTNER falls to the default. Host and path are joined with no separator.
        switch (operator) {
            case SFR:
                return wsConfig.getSfrScheme()+"://"+wsConfig.getSfrHost()+wsConfig.getSfrPath();
            case ORANGE_BE:
            case ORANGE_LU:
                return wsConfig.getOrangeScheme()+"://"+wsConfig.getOrangeHost()+wsConfig.getOrangePath();
            case OTHER:
            default:
                return wsConfig.getDefaultScheme()+"://"+wsConfig.getDefaultHost()+wsConfig.getDefaultPath();
        }
    }

    /**
     * Reads the same id as detectOperator, but through CoyoteApplication.getApplication().
     */
    public static String getOperatorId() {
        CoyoteApplication coyoteApplication = CoyoteApplication.getApplication();
        return coyoteApplication.getServiceRepository().getService(TelephonyIdProvider.class).getAndroidId();
    }
}
