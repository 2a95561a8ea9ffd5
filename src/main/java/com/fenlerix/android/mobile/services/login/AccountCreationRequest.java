package com.fenlerix.android.mobile.services.login;

/**
 * Declares no request method; creation is started through createAccount on the implementation.
 */
public interface AccountCreationRequest {

    interface AccountCreationCallback {
    }

    enum AccountCreationResult {
        SUCCESS,
        SERVER_ERROR,
        LOGIN_ALREADY_EXIST,
        ERROR,
    }

}
