/*
 * Fills a PayloadHash from the ValriLin. When filling returns 0, it sends the hash through
 * WSLogin.query and maps the WSError to a LoginResult. Any other return value is logged and
 * reported as ERROR with code -1.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Bundle;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.webservice.WSError;
import com.fenlerix.android.webservice.WSLogin;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import app.actions.ValueHolder;
import log.LogDelegate;

/**
 * Logs in with a payload hash filled by the ValriLin. WSLogin.query returns its result
 * directly, so the call blocks the calling thread.
 */
public final class ValriLinLoginRequest implements LoginRequest {

	//region Constructor
    public ValriLinLoginRequest(final ValriLin valriLin) {
        this.service = valriLin;
    }
	// endregion

    private ValriLin service;

    @Override
	public final void login(final LoginRequest.LoginCallback loginCallback) {
        final PayloadHash payloadHash = new PayloadHash();
        if (this.service.fillLoginPayloadHash(payloadHash) == 0) {
            // The response Bundle is created fresh and never read afterwards; only the returned
            // WSError is used.
            final WSError wsError = WSLogin.query(payloadHash, new Bundle());
            switch (wsError) {
                case SUCCESS: {
                    // Success carries code 0 rather than wsError's own code.
                    loginCallback.onLoginResult(LoginResult.SUCCESS, new ValueHolder(0));
                    break;
                }
                case ERROR_COULD_NOT_GET_RESPONSE: {
                    loginCallback.onLoginResult(LoginResult.COULD_NOT_GET_RESPONSE, new ValueHolder(wsError.getErrorCode()));
                    break;
                }
                // Coarser than LoginWebServiceCallback: unknown-user and server errors both come
                // back as ERROR, with the original code in the extras.
                default: {
                    loginCallback.onLoginResult(LoginResult.ERROR, new ValueHolder(wsError.getErrorCode()));
                    break;
                }
            }
        }
        else {
            LogDelegate.INSTANCE.debug("Login webservice : failed to fill payload");
            loginCallback.onLoginResult(LoginResult.ERROR, new ValueHolder(-1));
        }
	}
}
