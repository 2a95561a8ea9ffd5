package com.fenlerix.android.mobile.services.login;

import app.actions.CodeResolver;

/**
 * Encapsulate a login request.
 */
 public interface LoginRequest {

    /**
     * Callback called once the login task is finished (or failed).
     */
     interface LoginCallback {
        /**
         * Called once the login task is finished.
         *
         * @param loginResult The login result depending on what happened. @see LoginResult
         * @param extras details of the result
         */
        void onLoginResult(LoginResult loginResult, CodeResolver extras);
    }

    /**
     * Result containing information about what happened during the login task.
     */
     enum LoginResult {
        SUCCESS,
        COULD_NOT_GET_RESPONSE,
        UNKNOWN_USER,
        SERVER_ERROR,
        /**
         * Catch-all outcome: the result mappers fall back to it in their default branch when no
         * more specific value applies.
         */
        ERROR,
    }

    /**
     * Start the login task.
     * @param loginCallback the callback to call once login is finished
     */
    void login(LoginCallback loginCallback);
}
