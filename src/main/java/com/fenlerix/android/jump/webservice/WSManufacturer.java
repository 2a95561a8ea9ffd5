package com.fenlerix.android.jump.webservice;

/**
 * Deprecated; it serves only to group the Result codes of the service call.
 */
@Deprecated
public class WSManufacturer {
    /**
     * Private constructor to prevent instantiation
     */
    private WSManufacturer() {
    }

    /**
     * Enumeration of possible results from the service call.
     */
    public enum Result {
        SUCCESS,
        ERROR_ELIGIBILITY_NOT_CHECKED,
        ERROR_OFFER_ALREADY_ADDED,
        ERROR_MYSQL_QUERY,
        ERROR_OFFER_EXPIRED,
        ERROR_OFFER_OVER,
        ERROR_PHONE_NOT_ELIGIBLE,
        ERROR_MYSQL_CONNECTION,
        ERROR_MISSING_PARAMETERS,
        ERROR_PARSE_JSON,
        ERROR_COULD_NOT_GET_RESPONSE,
        ERROR_UNKNOWN_CODE,
    }
}
