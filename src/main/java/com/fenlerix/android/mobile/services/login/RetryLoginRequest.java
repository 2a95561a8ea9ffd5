/*
 * Re-runs the wrapped request while it reports COULD_NOT_GET_RESPONSE, up to a fixed total number
 * of attempts. Any other result goes straight to the caller's handler.
 */
package com.fenlerix.android.mobile.services.login;

/**
 * A wrapper that retries the given request a certain amount of times
 */
public class RetryLoginRequest implements LoginRequest {
    private int retriesLeft;
    private LoginRequest delegate;

    public RetryLoginRequest(LoginRequest delegate, int retriesCount) {
        this.delegate = delegate;
        this.retriesLeft = retriesCount;
    }

    @Override
    public void execute(final LoginResponseHandler loginResponseHandler) {
        // Decremented before each attempt and never reset. With a count of 3, the attempts leave
        // 2, 1 and 0, and the third failure is delivered. A later execute on the same object gets
        // only one attempt.
        retriesLeft--;

        LoginResponseHandler customResponseHandler = (loginResult, loginResultInfo) -> handleResultWithRetry(this, loginResponseHandler, loginResult, loginResultInfo);
        this.delegate.execute(customResponseHandler);
    }

    private static void handleResultWithRetry(RetryLoginRequest retryLoginRequest, LoginResponseHandler loginResponseHandler, LoginResult loginResult, LoginResultInfo loginResultInfo) {
        boolean couldNotConnect = loginResult == LoginResult.COULD_NOT_GET_RESPONSE;

        if (couldNotConnect) {
            if (retryLoginRequest.retriesLeft <= 0) {
                loginResponseHandler.onResponse(loginResult, loginResultInfo);
            } else {
                retryLoginRequest.execute(loginResponseHandler);
            }
        } else {
            loginResponseHandler.onResponse(loginResult, loginResultInfo);
        }
    }
}
