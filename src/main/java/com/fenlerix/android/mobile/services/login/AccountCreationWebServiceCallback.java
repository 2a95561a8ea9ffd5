/*
 * Turns the account-creation web service result into an AccountCreationResult for the caller's
 * callback; WebServiceAccountCreationRequest builds one with itself and that callback. The same
 * class also serves as a LoginCallback that hands results to
 * FallbackLoginRequest.handleLoginResult. Both roles share the two Object fields, and each method
 * casts them to the types it needs.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Bundle;

import com.fenlerix.android.webservice.WSError;
import com.fenlerix.android.webservice.WebServiceTask;
import app.actions.CodeResolver;

import java.util.Objects;

public final class AccountCreationWebServiceCallback implements WebServiceTask.ResultListener2, LoginRequest.LoginCallback {

	//region Fields declaration
    public final Object accountCreationRequest;
    /**
     * onResult needs a WebServiceAccountCreationRequest and an AccountCreationCallback in these
     * fields, while onLoginResult needs a FallbackLoginRequest and a LoginCallback. Any other
     * pairing throws ClassCastException.
     */
    public final Object callback;
	// endregion

	//region Constructor
    public AccountCreationWebServiceCallback(final Object accountCreationRequest, final Object callback) {
        this.accountCreationRequest = accountCreationRequest;
        this.callback = callback;
    }
	//endregion

    @Override
	public final void onLoginResult(LoginRequest.LoginResult loginResult, CodeResolver codeResolver) {
        FallbackLoginRequest.handleLoginResult((FallbackLoginRequest)this.accountCreationRequest, (LoginRequest.LoginCallback)this.callback, loginResult, codeResolver);
    }

    @Override
	public final void onResult(WSError result, Bundle data) {
        final WebServiceAccountCreationRequest request = (WebServiceAccountCreationRequest)this.accountCreationRequest;
        final AccountCreationRequest.AccountCreationCallback callback = (AccountCreationRequest.AccountCreationCallback)this.callback;
        AccountCreationRequest.AccountCreationResult result2;
        // A missing request fails here with NullPointerException before the callback is called.
        Objects.requireNonNull(request);
        // The raw error code and the response bundle reach the callback as its CodeResolver
        // extras, whatever the mapped result.
        final LoginResponse loginResponse = new LoginResponse(result.getErrorCode(), data);
        switch (result) {
            case SUCCESS: {
                result2 = AccountCreationRequest.AccountCreationResult.SUCCESS;
                break;
            }
            // Only here does this error become its own result; the login and password retrieval
            // callbacks map it to SERVER_ERROR.
            case ERROR_COMPIERE_LOGIN_ALREADY_EXISTS: {
                result2 = AccountCreationRequest.AccountCreationResult.LOGIN_ALREADY_EXIST;
                break;
            }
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
            case ERROR_UNKNOWN_B2B_CUSTOMER:
            case ERROR_UNKNOWN_CODE:
                result2 = AccountCreationRequest.AccountCreationResult.SERVER_ERROR;
                break;
            // Anything not listed, for example ERROR_COULD_NOT_GET_RESPONSE or
            // ERROR_COMPIERE_UNKNOWN_CUSTOMER, becomes the generic ERROR, since
            // AccountCreationResult has no no-response value.
            default:
                result2 = AccountCreationRequest.AccountCreationResult.ERROR;
                break;
        }
        // Every branch sets result2, so the callback is called exactly once per web service
        // result.
        callback.onAccountCreationResult(result2, loginResponse);
    }
}
