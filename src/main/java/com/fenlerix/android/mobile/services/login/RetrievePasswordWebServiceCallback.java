/*
 * Maps the password reset web service result to a RetrievePasswordResult and calls the caller's
 * callback once with it, passing the error code and response bundle as extras.
 * WebServiceRetrievePasswordRequest creates one per retrievePassword call, with itself and the
 * callback.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Bundle;

import com.fenlerix.android.webservice.WSError;
import com.fenlerix.android.webservice.WebServiceTask;

import java.util.Objects;

public final class RetrievePasswordWebServiceCallback implements WebServiceTask.ResultListener2 {
    //region Fields declaration
    public final WebServiceRetrievePasswordRequest retrievePasswordRequest;
    public final RetrievePasswordRequest.RetrievePasswordCallback callback;
    // endregion

    //region Constructor
    public RetrievePasswordWebServiceCallback(final WebServiceRetrievePasswordRequest retrievePasswordService, final RetrievePasswordRequest.RetrievePasswordCallback callback) {

        this.retrievePasswordRequest = retrievePasswordService;
        this.callback = callback;
    }
    // endregion

    @Override
    public final void onResult(WSError result, Bundle info) {
        final WebServiceRetrievePasswordRequest retrievePasswordRequest = this.retrievePasswordRequest;
        final RetrievePasswordRequest.RetrievePasswordCallback callback = this.callback;
        RetrievePasswordRequest.RetrievePasswordResult result2;
        // A missing request fails here with NullPointerException before the callback is called.
        Objects.requireNonNull(retrievePasswordRequest);
        final LoginResponse loginResponse = new LoginResponse(result.getErrorCode(), info);
        switch (result) {
            case SUCCESS: {
                result2 = RetrievePasswordRequest.RetrievePasswordResult.SUCCESS;
                break;
            }
            // Both the plain and the Compiere customer-info errors count as an unknown user here,
            // while login treats only ERROR_COMPIERE_UNKNOWN_CUSTOMER that way.
            case ERROR_UNKNOWN_CUSTOMER:
            case ERROR_COMPIERE_GET_CUSTOMER_INFO:
                result2 = RetrievePasswordRequest.RetrievePasswordResult.UNKNOWN_USER;
                break;
            case ERROR_MISSING_PARAMETERS:
            case ERROR_UNKNOWN_DEVICE:
            case ERROR_UNKNOWN_PARTNER:
            case ERROR_HASH_MISSING:
            case ERROR_HASH_INVALID:
            case ERROR_COMPIERE_SET_CUSTOMER_INFO:
            case ERROR_COMPIERE_SET_ICOYOTE_LOGIN:
            case ERROR_OPEN_CUSTOMER_SESSION:
            case ERROR_CLOSE_CUSTOMER_SESSION:
            case ERROR_CREATE_CUSTOMER_INFO:
            case ERROR_UPDATE_CUSTOMER_INFO:
            case ERROR_CREATE_COUCHBASE_USER:
            case ERROR_CHECK_COUCHBASE_USER:
            case ERROR_UNKNOWN_COUNTRY:
            // An existing login is treated as a server error for a password request.
            case ERROR_COMPIERE_LOGIN_ALREADY_EXISTS:
            case ERROR_UNKNOWN_B2B_CUSTOMER:
            case ERROR_UNKNOWN_CODE:
                result2 = RetrievePasswordRequest.RetrievePasswordResult.SERVER_ERROR;
                break;
            // No branch yields COULD_NOT_GET_RESPONSE; a no-response error, or
            // ERROR_COMPIERE_UNKNOWN_CUSTOMER, lands here as ERROR.
            default:
                result2 = RetrievePasswordRequest.RetrievePasswordResult.ERROR;
                break;
        }
        // Every branch sets result2, so exactly one callback call follows each web service result.
        callback.onRetrievePasswordResult(result2, loginResponse);
    }
}
