/*
 * Pairs a server result code with a feed version string, built either from the enum directly or
 * from an int code mapped by ordinal.
 */
package com.fenlerix.library.common.model;

public class ValriLinSuccessModel {
    public enum CoyoteServerError {
        OK, BAD_PARTNER_ID, BAD_KEY, DEVICE_UNREGISTERED, INTERNAL_ERROR,
        EMAIL_ADRESS_REQUIRED,
        EMAIL_NOT_CONFIRMED,
        SUBSCRIPTION_TERMINATED,
        SUBSCRIPTION_SOON_TERMINATED,
        TOKEN_EXPIRED,
        TOKEN_UNAVAILABLE,
        COUNTRY_UNAVAILABLE,
        INVALID_SESSION_KEY,
        SESSION_KEY_EXPIRED,
        SESSION_LOST
    }

    private final CoyoteServerError mError;
    private final String mFeedVersion;

    public ValriLinSuccessModel(CoyoteServerError error, String feedVersion) {
        mError = error;
        mFeedVersion = feedVersion;
    }

    public ValriLinSuccessModel(int error_code, String feedVersion){
        // With fifteen constants, codes 0 to 14 map by ordinal, so 2 gives BAD_KEY, and 15 or more
        // falls back to INTERNAL_ERROR. Reordering or inserting constants changes which code means
        // what.
        if (error_code < CoyoteServerError.values().length){
            mError = CoyoteServerError.values()[error_code];
        }
        else{
            mError = CoyoteServerError.INTERNAL_ERROR;
        }

        mFeedVersion = feedVersion;
    }

    public CoyoteServerError getError(){
        return mError;
    }

    public String getFeedVersion(){
        return mFeedVersion;
    }
}
