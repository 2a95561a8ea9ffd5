package com.fenlerix.android.mobile.services.login;

/**
 * Declares no request method; WebServiceRetrievePasswordRequest exposes retrievePassword directly.
 */
public interface RetrievePasswordRequest {

    interface RetrievePasswordCallback {
    }

    enum RetrievePasswordResult {
        SUCCESS,
        COULD_NOT_GET_RESPONSE,
        UNKNOWN_USER,
        SERVER_ERROR,
        ERROR,
    }

}
