/*
 * Lets the user decide what happens when the wrapped request gets no response. A network error
 * popup either re-runs this whole request with the same handler or delivers the failure to it.
 * Every other known result passes through at once.
 */
package com.fenlerix.android.mobile.services.login;

/**
 * A decorator that displays popups asking the user whether to retry the request or not
 */
public class UserRetryLoginRequest implements LoginRequest {
    private final LoginPopupDisplayer popupDisplayer;
    private final LoginRequest delegate;

    UserRetryLoginRequest(LoginRequest delegate, LoginPopupDisplayer popupDisplayer) {
        this.delegate = delegate;
        this.popupDisplayer = popupDisplayer;
    }

    @Override
    public void execute(final LoginResponseHandler loginResponseHandler) {
        this.delegate.execute((loginResult, loginResultInfo) -> handleResultWithPopup(this, loginResponseHandler, loginResult, loginResultInfo));
    }

    private static void handleResultWithPopup(UserRetryLoginRequest request, LoginResponseHandler originalResponseHandler, LoginResult loginResult, LoginResultInfo loginResultInfo) {
        switch (loginResult) {
            case COULD_NOT_GET_RESPONSE:
                // The caller's handler is not called until the user presses a button. A retry that
                // fails again shows another popup, so this can repeat any number of times.
                request.popupDisplayer.showNetworkErrorPopup(() -> request.execute(originalResponseHandler), () -> originalResponseHandler.onResponse(loginResult, loginResultInfo));
                break;
            case ERROR:
            case SERVER_ERROR:
            case UNKNOWN_USER:
            case SUCCESS:
                originalResponseHandler.onResponse(loginResult, loginResultInfo);
                break;
            default:
                throw new IllegalStateException("State is not known");
        }
    }
}
