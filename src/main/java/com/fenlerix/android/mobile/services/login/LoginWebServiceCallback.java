/*
 * WebServiceLoginRequest passes itself and the caller's callback. onResult turns each WSError into
 * a LoginResult, with the error code and response bundle as extras. Used as a LoginCallback, it
 * forwards results to RetryingLoginRequest.handleResult instead, which needs service to be a
 * RetryingLoginRequest.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Bundle;

import com.fenlerix.android.webservice.WSError;
import com.fenlerix.android.webservice.WebServiceTask;
import app.actions.CodeResolver;

import java.util.Objects;

/**
 * Bridge between webservice callbacks and the LoginCallback, extracting data from webservice results
 * to invoke a proper LoginCallback.onLoginResult() call.
 */
public final class LoginWebServiceCallback implements WebServiceTask.ResultListener2, LoginRequest.LoginCallback {

	//region Fields declaration
    public final Object service;
    public final LoginRequest.LoginCallback callback;
	// endregion

	//region Constructor
    public LoginWebServiceCallback(final Object service, final LoginRequest.LoginCallback callback) {
        this.service = service;
		this.callback = callback;
	}
	//endregion

    @Override
	public final void onLoginResult(LoginRequest.LoginResult loginResult, CodeResolver extras) {
        RetryingLoginRequest.handleResult((RetryingLoginRequest) this.service, this.callback, loginResult, extras);
    }

    @Override
	public final void onResult(WSError result, Bundle data) {
        final WebServiceLoginRequest loginRequest = (WebServiceLoginRequest)this.service;
        final LoginRequest.LoginCallback callback = this.callback;
        // A missing service fails here with NullPointerException before the callback is called.
        Objects.requireNonNull(loginRequest);
        // Built once and shared by every branch, so the callback sees the raw error code even on
        // SUCCESS.
        final LoginResponse loginResponse = new LoginResponse(result.getErrorCode(), data);

        switch (result) {
            case SUCCESS:
                callback.onLoginResult(LoginRequest.LoginResult.SUCCESS, loginResponse);
                break;
            // Only the Compiere unknown-customer error means UNKNOWN_USER here.
            // ERROR_UNKNOWN_CUSTOMER is not listed and falls to ERROR.
            case ERROR_COMPIERE_UNKNOWN_CUSTOMER:
                callback.onLoginResult(LoginRequest.LoginResult.UNKNOWN_USER, loginResponse);
                break;
            case ERROR_MISSING_PARAMETERS:
            case ERROR_UNKNOWN_DEVICE:
            case ERROR_UNKNOWN_PARTNER:
            case ERROR_HASH_MISSING:
            case ERROR_HASH_INVALID:
            case ERROR_COMPIERE_SET_CUSTOMER_INFO:
            case ERROR_COMPIERE_SET_ICOYOTE_LOGIN:
            case ERROR_OPEN_CUSTOMER_SESSION:
            case ERROR_CLOSE_CUSTOMER_SESSION:
            case ERROR_CREATE_CUSTOMER_INFO:
            case ERROR_UPDATE_CUSTOMER_INFO:
            case ERROR_CREATE_COUCHBASE_USER:
            case ERROR_CHECK_COUCHBASE_USER:
            case ERROR_UNKNOWN_COUNTRY:
            // An already existing login counts as a server error during sign-in.
            case ERROR_COMPIERE_LOGIN_ALREADY_EXISTS:
            case ERROR_UNKNOWN_B2B_CUSTOMER:
            case ERROR_UNKNOWN_CODE:
                callback.onLoginResult(LoginRequest.LoginResult.SERVER_ERROR, loginResponse);
                break;
            // This includes ERROR_COULD_NOT_GET_RESPONSE, so a no-response error from this web
            // service reaches the callback as ERROR, not COULD_NOT_GET_RESPONSE.
            default:
                callback.onLoginResult(LoginRequest.LoginResult.ERROR, loginResponse);
                break;
        }
    }
}
