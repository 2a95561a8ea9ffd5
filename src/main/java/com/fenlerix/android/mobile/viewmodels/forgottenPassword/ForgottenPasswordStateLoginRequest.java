/*
 * Asks the login service to retrieve the password for an email, then listens for the service's
 * next login status and reports it to the handler as success or as a mapped forgotten-password
 * error. The listener is kept in a field so that the static result handler can unregister it,
 * which makes each request a one-shot listen.
 */
package com.fenlerix.android.mobile.viewmodels.forgottenPassword;

import com.fenlerix.android.mobile.services.login.LoginResultInfo;
import com.fenlerix.android.mobile.services.login.LoginService;

import java.util.HashMap;
import java.util.Map;

public class ForgottenPasswordStateLoginRequest implements ForgottenPasswordRequest {

    private LoginService loginService;
    private LoginService.Listener loginListener;
    /**
     * A LoginError missing from this map reaches the handler as ForgottenPasswordError.UNKNOWN.
     * CREATION_ACCOUNT_ALREADY_EXIST is one such error.
     */
    static private Map<LoginService.LoginError, ForgottenPasswordError> errorMappings = new HashMap<>();

    static {
        errorMappings.put(LoginService.LoginError.NO_INTERNET, ForgottenPasswordError.NO_INTERNET);
        errorMappings.put(LoginService.LoginError.UNKNOWN_USER, ForgottenPasswordError.UNKNOWN_USER);
        errorMappings.put(LoginService.LoginError.SERVER_ERROR, ForgottenPasswordError.SERVER_ERROR);
        errorMappings.put(LoginService.LoginError.UNKNOWN, ForgottenPasswordError.UNKNOWN);
    }

    public ForgottenPasswordStateLoginRequest(LoginService loginService) {
        this.loginService = loginService;
    }

    @Override
    public void requestPassword(String email, ForgottenPasswordRequestResultHandler handler) {
        loginService.retrievePassword(email);
        // The lambda captures this request and the handler, so the static handleLoginResult can
        // reach both the field holding the listener and the caller's handler.
        loginListener = (loginStatus, loginError, loginResultInfo) -> handleLoginResult(this, handler, loginStatus, loginError, loginResultInfo);
        loginService.addLoginStatusCallback(loginListener);
    }

    static public void handleLoginResult(
            ForgottenPasswordStateLoginRequest forgottenPasswordStateLoginRequest,
            ForgottenPasswordRequestResultHandler handler,
            LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, LoginResultInfo loginResultInfo) {
        // Unregistering first makes the callback one-shot. Any status other than
        // PASSWORD_RETRIEVED ends the request through onError.
        forgottenPasswordStateLoginRequest.loginService.removeLoginStatusCallback(forgottenPasswordStateLoginRequest.loginListener);
        if (loginStatus == LoginService.LoginStatus.PASSWORD_RETRIEVED) {
            handler.onSuccess();
        } else {
            // For example, LoginError.NO_INTERNET becomes ForgottenPasswordError.NO_INTERNET. A
            // null loginError is not a key in the map, so it also falls back to UNKNOWN.
            handler.onError(errorMappings.containsKey(loginError) ? errorMappings.get(loginError) : ForgottenPasswordError.UNKNOWN, loginResultInfo.getErrorCode());
        }
    }
}
