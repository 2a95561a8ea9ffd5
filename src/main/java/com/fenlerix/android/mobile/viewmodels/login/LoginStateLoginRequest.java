/*
 * Runs logins through the state machine's current state, which it casts to
 * StandardMobileLoginState, and turns the reported status into a handler call. A LOGGED_IN status
 * becomes onSuccess. Password login passes false, while token login passes whether the
 * HAS_PHONE_NUMBER value equals 0. Any other status goes through handleNotLogged, which maps the
 * service error to this request's own error enum.
 */
package com.fenlerix.android.mobile.viewmodels.login;

import com.fenlerix.android.icoyote.webservice.WSLogin;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.login.LoginResultInfo;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;

import java.util.HashMap;
import java.util.Map;

public class LoginStateLoginRequest implements LoginRequest {

    private CoyoteStateMachine stateMachine;
    /**
     * Maps each service error to this request's LoginError. Only handleNotLogged reads it.
     */
    static private Map<LoginService.LoginError, LoginError> errorMappings = new HashMap<>();

    static {
        errorMappings.put(LoginService.LoginError.NO_INTERNET, LoginError.NO_INTERNET);
        errorMappings.put(LoginService.LoginError.UNKNOWN_USER, LoginError.UNKNOWN_USER);
        errorMappings.put(LoginService.LoginError.CREATION_ACCOUNT_ALREADY_EXIST, LoginError.CREATION_ACCOUNT_ALREADY_EXIST);
        errorMappings.put(LoginService.LoginError.SERVER_ERROR, LoginError.SERVER_ERROR);
        errorMappings.put(LoginService.LoginError.UNKNOWN, LoginError.UNKNOWN);
    }

    public LoginStateLoginRequest(CoyoteStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public void login(String email, String password, String countryCode, boolean acceptNewsletter, String partnerName, LoginRequestResultHandler handler) {
        // Precondition: the current state must be a StandardMobileLoginState, or the cast throws
        // ClassCastException. WaitForLoginStateLoginRequest can delay a call until the machine is
        // in that state.
        final StandardMobileLoginState state = (StandardMobileLoginState) stateMachine.getCurrentState();
        state.login(email, password, countryCode, acceptNewsletter, partnerName, ((loginStatus, loginError, loginResultInfo) -> handleLoginResult(this, handler, loginStatus, loginError, loginResultInfo)));
    }

    @Override
    public void loginWithToken(String facebookToken, String email, LoginRequestResultHandler handler) {
        final StandardMobileLoginState state = (StandardMobileLoginState) stateMachine.getCurrentState();
        // Token results go through handlePhoneCheckResult, so on success the flag carries the
        // phone-number check instead of a fixed false.
        state.loginWithToken(facebookToken, email, ((loginStatus, loginError, loginResultInfo) -> handlePhoneCheckResult(this, handler, loginStatus, loginError, loginResultInfo)));
    }

    static public void handlePhoneCheckResult(LoginStateLoginRequest loginStateLoginRequest, LoginRequestResultHandler handler, LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, LoginResultInfo loginResultInfo) {
        if (loginStatus == LoginService.LoginStatus.LOGGED_IN) {
            // The HAS_PHONE_NUMBER value is read as an error code. A value of 0 gives
            // onSuccess(true) and any other value gives onSuccess(false). A null value would throw
            // NullPointerException when it is unboxed for the comparison.
            Integer hasPhoneNumber = loginResultInfo.getErrorCodeForKey(WSLogin.ResponseField.HAS_PHONE_NUMBER.getKey());
            handler.onSuccess(hasPhoneNumber == 0);
        }
        else {
            loginStateLoginRequest.handleNotLogged(loginStatus, loginError, loginResultInfo, handler);            
        }
    }

    static public void handleLoginResult(LoginStateLoginRequest loginStateLoginRequest, LoginRequestResultHandler handler, LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, LoginResultInfo loginResultInfo) {
        if (loginStatus == LoginService.LoginStatus.LOGGED_IN) {
            // Password login never reads the phone-number field and always passes false.
            handler.onSuccess(false);
        }
        else {
            loginStateLoginRequest.handleNotLogged(loginStatus, loginError, loginResultInfo, handler);
        }
    }

    private void handleNotLogged(LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, LoginResultInfo loginResultInfo, LoginRequestResultHandler handler) {
        // Only a NOT_LOGGED status is reported as an error
        if (loginStatus != LoginService.LoginStatus.NOT_LOGGED) {
            return;
        }
        // For example, CREATION_ACCOUNT_ALREADY_EXIST keeps its own value here, while the
        // forgotten-password mapping sends it to UNKNOWN. An error missing from the map, null
        // included, reaches the handler as null.
        handler.onError(errorMappings.get(loginError), loginResultInfo.getErrorCode());
    }
}
