package com.fenlerix.android.mobile.services.login;

import app.actions.LoginAction;
import app.actions.NetworkErrorPresenter;
import app.actions.CodeResolver;
import app.actions.SignInAction;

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
        LoginRequest.LoginCallback loginCallback = new AccountCreationWebServiceCallback(this, callback);
        request.login(loginCallback);
    }

    public static void handleLoginResult(FallbackLoginRequest request, LoginRequest.LoginCallback callback, LoginRequest.LoginResult result, CodeResolver data) {
        switch (result) {
            case COULD_NOT_GET_RESPONSE:
                // The presenter receives both a LoginAction and a SignInAction, and the callback
                // is not called directly here.
                request.retryHandler.showError(new LoginAction(request, callback, 0), new SignInAction(callback, result, data, 0));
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
