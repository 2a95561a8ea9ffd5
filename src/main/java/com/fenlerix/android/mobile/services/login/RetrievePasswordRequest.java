package com.fenlerix.android.mobile.services.login;

import app.actions.CodeResolver;

/**
 * Asks the server to send the user's password; the result is handed to the callback.
 */
public interface RetrievePasswordRequest {

    interface RetrievePasswordCallback {
        void onRetrievePasswordResult(RetrievePasswordResult result, CodeResolver extras);
    }

    enum RetrievePasswordResult {
        SUCCESS,
        COULD_NOT_GET_RESPONSE,
        UNKNOWN_USER,
        SERVER_ERROR,
        ERROR,
    }

    void retrievePassword(RetrievePasswordCallback callback);
}
