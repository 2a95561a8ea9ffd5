/*
 * Decides which operator the app talks to and which server URL serves it. detectOperator puts a
 * non-null profile name first, then matches the operator id from RouteController against fixed
 * code lists. getServerUrl runs detectOperator again to decide whether any URL is returned, then
 * picks a URL for the operator it is given.
 */
package com.fenlerix.android.icoyote.webservice;

import com.lordevia.android.WebServicesConfiguration;
import com.fenlerix.android.activity.ICoyoteNewApplication;

import org.koin.java.KoinJavaComponent;

import app.route.RouteController;

/**
 * Helper for the operator-dependent parts of the operator web services.
 */
public class WSOperatorHelper {

    /**
     * Reads the start name of the RouteController found through Koin. The code lists below are
     * matched against this string.
     */
    public static final String getOperatorId(){
      return KoinJavaComponent.get(RouteController.class).getStartName();
    }

    public enum Operator {OTHER, SFR, ORANGE_BE, ORANGE_LU, PARTNER}

    private static final String[] sfrCodes = {"20809", "20810", "20811", "20813"};
    private static final String[] orangeBeCodes = {"20610"};
    private static final String[] orangeLuCodes = {"27099"};

    /**
     * For example, a null profile name and an id equal to the single entry of orangeLuCodes give
     * ORANGE_LU, while a null or unlisted id gives OTHER.
     */
    public static Operator detectOperator() {
        if (ICoyoteNewApplication.getInstance().getProfileName() != null) {
            return Operator.PARTNER;
        }

        String mcc_mnc = getOperatorId();


        return (containsCode(mcc_mnc, sfrCodes)) ? Operator.SFR : (containsCode(mcc_mnc, orangeBeCodes)) ? Operator.ORANGE_BE : (containsCode(mcc_mnc, orangeLuCodes)) ? Operator.ORANGE_LU : Operator.OTHER;
    }

    /**
     * Returns null for OTHER, and for ORANGE_BE or ORANGE_LU while isSwitchHostnameEnabled is
     * false. The gate uses the freshly detected operator, but the URL follows the argument: SFR
     * gets the feedback URL, ORANGE_BE and ORANGE_LU get the Cgu URL, and any other value gets the
     * eligibility URL.
     */
    public static String getServerUrl(Operator operator, WebServicesConfiguration webServicesConfiguration) {
        Operator detectedOperator = detectOperator();
        boolean wsEnabled = false;

        switch (detectedOperator) {
            case SFR:
            case PARTNER:
                wsEnabled = true;
                break;
            case ORANGE_BE:
            case ORANGE_LU:
                wsEnabled = webServicesConfiguration.isSwitchHostnameEnabled();
                break;
        }

        if (!wsEnabled) {
            return null;
        }

        switch (operator) {
            case SFR:

                return webServicesConfiguration.getFeedbackScheme()+"://"+webServicesConfiguration.getFeedbackHost()+webServicesConfiguration.getFeedbackBaseUrl();
            case ORANGE_BE:
            case ORANGE_LU:

                return webServicesConfiguration.getCguScheme()+"://"+webServicesConfiguration.getCguHost()+webServicesConfiguration.getCguPath();
            default:

                return webServicesConfiguration.getEligibilityScheme()+"://"+webServicesConfiguration.getEligibilityHost()+webServicesConfiguration.getEligibilityPath();
        }
    }

    /**
     * Matching is exact and case-sensitive. A null id matches nothing, because code.equals(null)
     * is false.
     */
    private static boolean containsCode(String mcc_mnc, String[] codes) {
        for (String code : codes) {
            if (code.equals(mcc_mnc)) {
                return true;
            }
        }
        return false;
    }
}
