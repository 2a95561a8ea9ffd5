/*
 * Asks the forgot-password web service to reset the password for one login, sending it with the
 * application's client parameter. The reply is mapped to a RetrievePasswordResult for the caller's
 * handler. handleResponse runs from the service callback and reports exactly one result per reply,
 * together with the error code and bundle.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Bundle;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.icoyote.webservice.WSError;
import com.fenlerix.android.icoyote.webservice.WSForgotPassword;
import com.fenlerix.android.icoyote.webservice.WSForgotPasswordModel;

class DefaultRetrievePasswordRequest implements RetrievePasswordRequest {

    private final String login;
    private final CoyoteApplication application;

    DefaultRetrievePasswordRequest(String login,
                                   CoyoteApplication application) {
        this.login = login;
        this.application = application;
    }

    private void handleResponse(WSError error, Bundle bundle, LoginResponseHandler responseHandler) {
        // error must not be null, because its code is read before the switch on its ordinal.
        ResponseBundleLoginResultInfo bundleLoginResultInfo = new ResponseBundleLoginResultInfo(error.getErrorCode(), bundle);
        // cases are WSError ordinals
        switch (error.ordinal()) {
            case 0:
                responseHandler.onResponse(RetrievePasswordResult.SUCCESS, bundleLoginResultInfo);
                break;
            // Ordinals 17 and 19 both mean UNKNOWN_USER here, the same grouping the sign-out
            // request uses.
            case 17:
            case 19:
                responseHandler.onResponse(RetrievePasswordResult.UNKNOWN_USER, bundleLoginResultInfo);
                break;
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 20:
            // Unlike account creation, ordinal 21 counts as a server error for a password reset.
            case 21:
            case 23:
            case 28:
                responseHandler.onResponse(RetrievePasswordResult.SERVER_ERROR, bundleLoginResultInfo);
                break;
            // Unlisted ordinals such as 2, 3, 10, 18, 22 and 24 to 27 fall through to ERROR.
            default:
                // cas inconnu
                responseHandler.onResponse(RetrievePasswordResult.ERROR, bundleLoginResultInfo);
                break;
        }
    }

    @Override
    public void requestPasswordReset(LoginResponseHandler responseHandler) {
        WSForgotPasswordModel wsForgotPasswordModel = new WSForgotPasswordModel(login,
                application.getWebServiceConfiguration().getClientParameter());
        new WSForgotPassword().execute((error, bundle) -> handleResponse(error, bundle, responseHandler), wsForgotPasswordModel);
    }
}
