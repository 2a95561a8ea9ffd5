package com.fenlerix.android.mobile.services.login;

import app.actions.CodeResolver;

/**
 * Creates an account; the result is handed to the callback.
 */
public interface AccountCreationRequest {

    interface AccountCreationCallback {
        void onAccountCreationResult(AccountCreationResult result, CodeResolver extras);
    }

    enum AccountCreationResult {
        SUCCESS,
        SERVER_ERROR,
        LOGIN_ALREADY_EXIST,
        ERROR,
    }

    void createAccount(AccountCreationCallback callback);
}
