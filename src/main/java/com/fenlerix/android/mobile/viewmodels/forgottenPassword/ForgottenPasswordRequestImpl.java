package com.fenlerix.android.mobile.viewmodels.forgottenPassword;

import com.fenlerix.android.mobile.services.login.LoginService;

import app.actions.CodeResolver;

import app.viewmodel.forgotten.ForgottenPasswordLoginListener;

import java.util.HashMap;

public final class ForgottenPasswordRequestImpl implements ForgottenPasswordRequest {
    /**
     * Maps LoginService errors to request errors. A LoginError missing here reaches onError as
     * UNKNOWN.
     */
    private static HashMap errorMap;
    private ForgottenPasswordLoginListener loginCallback;
    private LoginService loginService;

    static {
        HashMap hashMap = new HashMap();
        errorMap = hashMap;
        hashMap.put(LoginService.LoginError.NO_INTERNET, ForgottenPasswordRequest.ForgottenPasswordError.NO_INTERNET);
        errorMap.put(LoginService.LoginError.UNKNOWN_USER, ForgottenPasswordRequest.ForgottenPasswordError.UNKNOWN_USER);
        errorMap.put(LoginService.LoginError.SERVER_ERROR, ForgottenPasswordRequest.ForgottenPasswordError.SERVER_ERROR);
        errorMap.put(LoginService.LoginError.UNKNOWN, ForgottenPasswordRequest.ForgottenPasswordError.UNKNOWN);
    }

    public ForgottenPasswordRequestImpl(LoginService loginService) {
        this.loginService = loginService;
    }

    /**
     * The listener is removed before reporting, so this request reports only once. Any final status
     * other than PASSWORD_RETRIEVED counts as an error.
     */
    public static void onPasswordRetrieved(ForgottenPasswordRequestImpl forgottenPasswordRequestImpl, ForgottenPasswordRequest.Callback callback, LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, CodeResolver codeResolver) {
        // The request's own RETRIEVING_PASSWORD is dispatched later on the BackgroundExecutor and
        // may reach the listener added after it; only the result is reported.
        if (loginStatus == LoginService.LoginStatus.RETRIEVING_PASSWORD) {
            return;
        }
        forgottenPasswordRequestImpl.loginService.removeLoginStatusCallback(forgottenPasswordRequestImpl.loginCallback);
        if (loginStatus == LoginService.LoginStatus.PASSWORD_RETRIEVED) {
            callback.onSuccess();
        } else {
            // The integer sent with the error is codeResolver.size().
            callback.onError(errorMap.containsKey(loginError) ? (ForgottenPasswordRequest.ForgottenPasswordError) errorMap.get(loginError) : ForgottenPasswordRequest.ForgottenPasswordError.UNKNOWN, codeResolver.size());
        }
    }

    @Override // com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordRequest
    public final void requestPassword(String str, ForgottenPasswordRequest.Callback callback) {
        this.loginService.retrievePassword(str);
        ForgottenPasswordLoginListener forgottenPasswordLoginListener = new ForgottenPasswordLoginListener(this, callback);
        // Kept so that onPasswordRetrieved can unregister this exact listener.
        if (this.loginCallback != null) {
            this.loginService.removeLoginStatusCallback(this.loginCallback);
        }
        this.loginCallback = forgottenPasswordLoginListener;
        this.loginService.addLoginStatusCallback(forgottenPasswordLoginListener);
    }
}
