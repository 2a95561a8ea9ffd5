/*
 * Queries the login web service synchronously on the calling thread, using a payload filled from
 * ValriLin, and reports the outcome to the handler once.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Bundle;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.icoyote.webservice.WSError;
import com.fenlerix.android.icoyote.webservice.WSLogin;
import com.fenlerix.library.common.model.webservice.PayloadHash;

public class DefaultLoginRequest implements LoginRequest {
    private ValriLin valriLin;

    public DefaultLoginRequest(ValriLin valriLin) {
        this.valriLin = valriLin;
    }

    @Override
    public void execute(final LoginResponseHandler loginResponseHandler) {
        PayloadHash payloadHash = new PayloadHash();
        int error = valriLin.fillLoginPayload(payloadHash);
        // A non-zero fill result skips the query and reports ERROR with code -1.
        if (error == 0) {
            WSError wsError = WSLogin.query(payloadHash, new Bundle());
            // Only SUCCESS and ERROR_COULD_NOT_GET_RESPONSE get their own results. Every other
            // WSError becomes ERROR with that error's code, so this request never reports
            // SERVER_ERROR or UNKNOWN_USER.
            switch (wsError) {
                case SUCCESS:
                    loginResponseHandler.onResponse(LoginResult.SUCCESS, new ErrorCodeLoginResultInfo(0));
                    break;
                case ERROR_COULD_NOT_GET_RESPONSE:
                    loginResponseHandler.onResponse(LoginResult.COULD_NOT_GET_RESPONSE, new ErrorCodeLoginResultInfo(wsError.getErrorCode()));
                    break;
                default:
                    loginResponseHandler.onResponse(LoginResult.ERROR, new ErrorCodeLoginResultInfo(wsError.getErrorCode()));
                    break;
            }
        } else {
            loginResponseHandler.onResponse(LoginResult.ERROR, new ErrorCodeLoginResultInfo(-1));
        }
    }
}
