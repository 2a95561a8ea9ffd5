package com.fenlerix.android.mobile.services.login;

import app.actions.NetworkErrorPresenter;
import app.actions.CodeResolver;

/** Wraps an inner login request. When no response could be obtained, the error presenter
 *  gets to decide what happens next; every other result is passed straight to the callback.
 */
public final class FallbackLoginRequest implements LoginRequest {

    private final LoginRequest request;
    private final NetworkErrorPresenter retryHandler;

    FallbackLoginRequest(LoginRequest request, NetworkErrorPresenter retryHandler) {
        this.request = request;
        this.retryHandler = retryHandler;
    }

    @Override
    public void login(LoginCallback callback) {
        LoginRequest.LoginCallback loginCallback = (loginResult, codeResolver) -> handleLoginResult(this, callback, loginResult, codeResolver);
        request.login(loginCallback);
    }

    public static void handleLoginResult(FallbackLoginRequest request, LoginRequest.LoginCallback callback, LoginRequest.LoginResult result, CodeResolver data) {
        switch (result) {
            case COULD_NOT_GET_RESPONSE:
                // The presenter gets a retry of this login and the delivery of this result, and the
                // callback is not called directly here.
                request.retryHandler.showError(() -> request.login(callback), () -> callback.onLoginResult(result, data));
                break;
            case ERROR:
            case SERVER_ERROR:
            case UNKNOWN_USER:
            case SUCCESS:
                callback.onLoginResult(result, data);
                break;
            // Any result not listed above is rejected with an IllegalStateException instead of
            // reaching the callback.
            default: throw new IllegalStateException("State is not known");
        }
    }
}
