/*
 * Signs in by filling a payload hash from the ValriLin object and sending it with a WSSigninb2b
 * web-service call, then maps the web-service error to a SignInResult. A non-zero return from
 * fillPayloadHash skips the call and reports ERROR with code -1 at once, on the calling thread.
 * Otherwise handleWsResponse turns the response callback into a result for the handler.
 */
package com.fenlerix.android.mobile.services.partner.signin;

import android.os.Bundle;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.icoyote.webservice.WSError;
import com.fenlerix.android.icoyote.webservice.WSSigninb2b;
import com.fenlerix.library.common.model.webservice.PayloadHash;

class WSSignInRequest implements SignInRequest {
    private final ValriLin valriLin;

    WSSignInRequest(ValriLin valriLin) {
        this.valriLin = valriLin;
    }

    @Override
    public void signIn(final SignInResponseHandler handler) {
        PayloadHash payloadHash = new PayloadHash();
        if(valriLin.fillPayloadHash(payloadHash) == 0) {
            new WSSigninb2b().execute(payloadHash, (wsError, arg) -> handleWsResponse(handler, wsError, arg));
        } else {
            handler.onSignInResult(SignInResult.ERROR, new ErrorCodeSignInResultInfo(-1));
        }
    }

    public void handleWsResponse(SignInResponseHandler handler, WSError error, Bundle args) {
        // matched by WSError ordinal
        switch(error.ordinal()) {
            case 0:
                handler.onSignInResult(SignInResult.SUCCESS, new ErrorCodeSignInResultInfo(0));
                break;
            case 30:
                handler.onSignInResult(SignInResult.COULD_NOT_GET_RESPONSE, new ErrorCodeSignInResultInfo(error.getErrorCode()));
                break;
            default:
                handler.onSignInResult(SignInResult.ERROR, new ErrorCodeSignInResultInfo(error.getErrorCode()));
                break;
        }
    }
}
