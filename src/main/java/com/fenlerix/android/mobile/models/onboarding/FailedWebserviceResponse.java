package com.fenlerix.android.mobile.models.onboarding;

/**
 * WebServiceResponse implementation for failed web service calls.
 */

public class FailedWebserviceResponse extends WebServiceResponse {


    /**
     * Constructor with error code and error desc explaining the failure.
     * @param errorCode failure error code
     * @param errorDesc failure description
     */
    public FailedWebserviceResponse(int errorCode, String errorDesc) {
        // Public so code outside this package can build a failure, since the parent constructor is
        // package-private.
        super(errorCode, errorDesc);
    }
}
