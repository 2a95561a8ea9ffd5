/*
 * Sends login requests to the state machine's current state, cast to StandardMobileLoginState. It
 * turns the status, error and CodeResolver that the state reports into LoginCallback calls.
 * LOGGED_IN becomes handleLoginSuccess, and NOT_LOGGED becomes onLoginError with a mapped error
 * and codeResolver.size(). Any other status produces no call. If the current state has another
 * type, the cast throws ClassCastException.
 */
package com.fenlerix.android.mobile.viewmodels.login;

import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.webservice.WSLogin;

import app.actions.CodeResolver;

import statemachine2.StateMachine;

import java.util.HashMap;
import java.util.Objects;

public final class LoginRequestImpl implements LoginRequest {
    /**
     * Maps LoginService errors to request errors. get has no default, so an error missing here
     * reaches onLoginError as null.
     */
    private static HashMap errorMap;
    private StateMachine stateHolder;

    static {
        HashMap hashMap = new HashMap();
        errorMap = hashMap;
        hashMap.put(LoginService.LoginError.NO_INTERNET, LoginRequest.LoginError.NO_INTERNET);
        errorMap.put(LoginService.LoginError.UNKNOWN_USER, LoginRequest.LoginError.UNKNOWN_USER);
        errorMap.put(LoginService.LoginError.CREATION_ACCOUNT_ALREADY_EXIST, LoginRequest.LoginError.CREATION_ACCOUNT_ALREADY_EXIST);
        errorMap.put(LoginService.LoginError.SERVER_ERROR, LoginRequest.LoginError.SERVER_ERROR);
        errorMap.put(LoginService.LoginError.UNKNOWN, LoginRequest.LoginError.UNKNOWN);
    }

    public LoginRequestImpl(StateMachine stateMachine) {
        this.stateHolder = stateMachine;
    }

    public static void onLoginStatus(LoginRequestImpl loginRequestImpl, LoginRequest.LoginCallback loginCallback, LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, CodeResolver codeResolver) {
        Objects.requireNonNull(loginRequestImpl);
        if (loginStatus == LoginService.LoginStatus.LOGGED_IN) {
            // Account authentication always passes false to handleLoginSuccess.
            loginCallback.handleLoginSuccess(false);
        } else {
            loginRequestImpl.notifyNotLogged(loginStatus, loginError, codeResolver, loginCallback);
        }
    }

    public static void onPhoneNumberCheck(LoginRequestImpl loginRequestImpl, LoginRequest.LoginCallback loginCallback, LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, CodeResolver codeResolver) {
        Objects.requireNonNull(loginRequestImpl);
        if (loginStatus == LoginService.LoginStatus.LOGGED_IN) {
            // The flag is true only when the HAS_PHONE_NUMBER code equals 0: a code of 0 gives
            // true, and 1 gives false.
            loginCallback.handleLoginSuccess(codeResolver.codeOf(WSLogin.ResponseField.HAS_PHONE_NUMBER.getKey()) == 0);
        } else {
            loginRequestImpl.notifyNotLogged(loginStatus, loginError, codeResolver, loginCallback);
        }
    }

    private void notifyNotLogged(LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, CodeResolver codeResolver, LoginRequest.LoginCallback loginCallback) {
        // Statuses other than NOT_LOGGED, and LOGGED_IN, which the callers handle, reach no
        // callback.
        if (loginStatus != LoginService.LoginStatus.NOT_LOGGED) {
            return;
        }
        loginCallback.onLoginError((LoginRequest.LoginError) errorMap.get(loginError), codeResolver.size());
    }

    /**
     * Calls loginWithAccount and routes the status it reports through onLoginStatus.
     */
    @Override // com.fenlerix.android.mobile.viewmodels.login.LoginRequest
    public final void authenticate(String email, String password, LoginRequest.LoginCallback loginCallback) {
        ((StandardMobileLoginState) this.stateHolder.getState()).loginWithAccount(email, password,
                (loginStatus, loginError, codeResolver) -> onLoginStatus(this, loginCallback, loginStatus, loginError, codeResolver));
    }

    /**
     * Passes the extra arguments unchanged to loginWithCredentials and routes the reported status
     * through onPhoneNumberCheck, so a success also carries the phone-number flag.
     */
    @Override // com.fenlerix.android.mobile.viewmodels.login.LoginRequest
    public final void login(String email, String password, String str3, boolean z5, String str4, LoginRequest.LoginCallback loginCallback) {
        ((StandardMobileLoginState) this.stateHolder.getState()).loginWithCredentials(email, password, str3, z5, str4,
                (loginStatus, loginError, codeResolver) -> onPhoneNumberCheck(this, loginCallback, loginStatus, loginError, codeResolver));
    }
}
