package com.fenlerix.android.mobile.services.login;

import app.actions.CodeResolver;

/** A RetryingLoginRequest makes at most 3 attempts to call an inner request.
 * The callback returns the failure after 3 attempts.
 * Will not retry failure cases that should require user action to be resolved (like wrong credentials)
 */
public final class RetryingLoginRequest implements LoginRequest {

    private LoginRequest request;
    private int retriesLeft;

    public RetryingLoginRequest(LoginRequest request) {
        this.request = request;
        this.retriesLeft = 3;
    }

    @Override
    public void login(LoginCallback callback) {
        // The counter drops before each attempt, going 3 to 2, 1 and 0, so the third failure to
        // get a response is passed on. It is never reset, so reusing the instance allows fewer
        // attempts.
        this.retriesLeft--;
        LoginRequest.LoginCallback retriableLoginCallback = new LoginWebServiceCallback(this, callback);
        request.login(retriableLoginCallback);
    }

    public static void handleResult(RetryingLoginRequest requester, LoginRequest.LoginCallback callback, LoginResult result, CodeResolver data) {
        // Only COULD_NOT_GET_RESPONSE is retried; other results go straight to the callback.
        if (result == LoginResult.COULD_NOT_GET_RESPONSE) {
            // retry automatically
            if (requester.retriesLeft <= 0) {
                //invoke listener back
                callback.onLoginResult(result, data);
            }
            else {
                requester.login(callback);
            }
        } else {
            //invoke listener back
            callback.onLoginResult(result, data);
        }
    }
}
