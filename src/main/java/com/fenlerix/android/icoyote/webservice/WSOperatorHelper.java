package com.fenlerix.android.icoyote.webservice;

import com.lordevia.android.WebServicesConfiguration;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.service.telephony.TelephonyIdProvider;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

/**
 * Helper for the operator-dependent parts of the operator web services.
 */
public class WSOperatorHelper {

    public static final String getOperatorId(){
      return  ((MutableServiceRepository) CoyoteApplication.getInstance().getServiceRepository())
                .get(TelephonyIdProvider.class)
                .getTelephonyId();
    }

    public enum Operator {OTHER, SFR, ORANGE_BE, ORANGE_LU, PARTNER}

    /**
     * Matched against the telephony id by exact string equality.
     */
    private static final String[] sfrCodes = {"20809", "20810", "20811", "20813"};
    private static final String[] orangeBeCodes = {"20610"};
    private static final String[] orangeLuCodes = {"27099"};

    /**
     * A partner hash takes precedence: any device with a hash is PARTNER, whatever its network
     * code.
     */
    public static Operator detectOperator() {
        ICoyoteNewApplication app = ICoyoteNewApplication.getApplication();

        if (app.getPartnerHash() != null) {
            return Operator.PARTNER;
        }

        String mcc_mnc = ((MutableServiceRepository) app.getServiceRepository())
                .get(TelephonyIdProvider.class)
                .getTelephonyId();


        return (containsCode(mcc_mnc, sfrCodes)) ? Operator.SFR : (containsCode(mcc_mnc, orangeBeCodes)) ? Operator.ORANGE_BE : (containsCode(mcc_mnc, orangeLuCodes)) ? Operator.ORANGE_LU : Operator.OTHER;
    }

    /**
     * Enablement follows the operator detected now, while the URL follows the operator argument.
     * When OTHER is detected, the result is always null.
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
                wsEnabled = webServicesConfiguration.isOrangeWebServiceEnabled();
                break;
        }

        if (!wsEnabled) {
            return null;
        }

        // PARTNER and OTHER both use the default operator URL.
        switch (operator) {
            case SFR:

                return webServicesConfiguration.getSfrScheme()+"://"+webServicesConfiguration.getSfrHost()+webServicesConfiguration.getSfrPath();
            case ORANGE_BE:
            case ORANGE_LU:

                return webServicesConfiguration.getOrangeScheme()+"://"+webServicesConfiguration.getOrangeHost()+webServicesConfiguration.getOrangePath();
            default:

                return webServicesConfiguration.getDefaultOperatorScheme()+"://"+webServicesConfiguration.getDefaultOperatorHost()+webServicesConfiguration.getDefaultOperatorPath();
        }
    }

    /**
     * A null id matches nothing, since code.equals(null) is false.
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
