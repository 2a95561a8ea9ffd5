/*
 * One class plays two roles, chosen by its constructor arguments. Built by CoyoteSignInRequest, it
 * receives the web-service WSError and maps it to a SignInResult. Built by
 * PartnerSignInServiceImpl, it receives the final SignInResult from the decorator chain and maps
 * it to a SignInStatus.
 */
package com.fenlerix.android.mobile.services.partner.signin;

import android.os.Bundle;

import com.fenlerix.android.webservice.WSError;
import com.fenlerix.android.webservice.WebServiceTask;

import app.actions2.IntKey;

public final class WebServiceSignInCallback implements WebServiceTask.ResultListener2, SignInRequest.SignInResultCallback {

    /**
     * Owner and callback must be paired as CoyoteSignInRequest with SignInResultCallback, or
     * PartnerSignInServiceImpl with PartnerSignInCallback. Calling the other onResult casts them
     * to the wrong types and throws ClassCastException.
     */
    public WebServiceSignInCallback(Object owner, Object callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public final Object owner;
    public final Object callback;

    @Override
    public void onResult(WSError result, Bundle successBundle) {
        final CoyoteSignInRequest thisRef = (CoyoteSignInRequest)this.owner;
        final SignInRequest.SignInResultCallback callback = (SignInRequest.SignInResultCallback)this.callback;
        // For example, ERROR_COULD_NOT_GET_RESPONSE keeps its own error code and becomes
        // COULD_NOT_GET_RESPONSE, which the retry decorator may attempt again. Any other
        // non-success WSError becomes ERROR with its code.
        switch (result) {
            case SUCCESS:
                callback.onResult(SignInRequest.SignInResult.SUCCESS, new IntKey(0));
                break;
            case ERROR_COULD_NOT_GET_RESPONSE :
                callback.onResult(SignInRequest.SignInResult.COULD_NOT_GET_RESPONSE, new IntKey(result.getErrorCode()));
                break;
            default:
                callback.onResult(SignInRequest.SignInResult.ERROR, new IntKey(result.getErrorCode()));
        }
    }

    @Override
    public void onResult(SignInRequest.SignInResult result, IntKey n2LoginReturnCode) {
        final PartnerSignInServiceImpl thisRef = (PartnerSignInServiceImpl)this.owner;
        final PartnerSignInService.PartnerSignInCallback callback = (PartnerSignInService.PartnerSignInCallback)this.callback;
        switch (result) {
            case SUCCESS:
                // Success always reports a new code of 0, whatever code arrived.
                callback.onSignInResult(PartnerSignInService.SignInStatus.SUCCESS, new IntKey(0));
                break;
            case ERROR:
                callback.onSignInResult(PartnerSignInService.SignInStatus.ERROR, n2LoginReturnCode);
                break;
            case COULD_NOT_GET_RESPONSE:
                callback.onSignInResult(PartnerSignInService.SignInStatus.COULD_NOT_GET_RESPONSE, n2LoginReturnCode);
                break;
            default:
                // This is reachable only if SignInResult gains a value not handled here.
                throw new IllegalArgumentException("Unknown SignInResult : " + result);
        }
    }
}
