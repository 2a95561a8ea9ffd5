/*
 * Logs a user in with a login and password through the WSLogin web service and translates the
 * service's answer into a LoginResult. performLogin gathers device identifiers from the
 * application into a WSLoginModel: the identity id, phone id, subscriber id, device model and
 * configured software version. It sends the model and routes the asynchronous answer to
 * handleLoginResult. That method picks a result from the error's ordinal and passes it to the
 * caller's handler, together with the error code and the response bundle.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Build;
import android.os.Bundle;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.icoyote.webservice.WSError;
import com.fenlerix.android.icoyote.webservice.WSLogin;
import com.fenlerix.android.icoyote.webservice.WSLoginModel;
import com.fenlerix.android.service.telephony.TelephonyIdProvider;

/**
 * Login request implementation. Initiate login process by a web service call.
 */
class CredentialsLoginRequest implements LoginRequest {

    private String login;
    private String password;
    private CoyoteApplication application;

    CredentialsLoginRequest(String login, String password, CoyoteApplication application) {
        this.login = login;
        this.password = password;
        this.application = application;
    }

    @Override
    public void performLogin(LoginResponseHandler loginResponseHandler) {

        // Requires a TelephonyIdProvider registered in the application's service repository.
        TelephonyIdProvider telephonyIdProvider = application.getServiceRepository().get(TelephonyIdProvider.class);
        WSLoginModel loginModel = new WSLoginModel(login, password, application.getIdentityProvider().getId(), telephonyIdProvider.getPhoneId().asString(), Build.MODEL, application.getAppConfiguration().getValue("softwareVersion"), telephonyIdProvider.getSubscriberId(), true);

        new WSLogin().login((error, bundle) -> handleLoginResult(loginResponseHandler, error, bundle), loginModel);
    }

    /**
     * The error must be non-null, since both its code and its ordinal are read. Ordinal 0 maps to
     * SUCCESS, 22 to UNKNOWN_USER, the listed set to SERVER_ERROR, and any other ordinal, such as
     * 2 or 3, to ERROR. Because ordinals follow declaration order, reordering WSError's constants
     * changes this mapping.
     */
    public void handleLoginResult(LoginResponseHandler loginResponseHandler, WSError error, Bundle dataBundle) {
        // The result info carries the raw error code and response bundle whichever branch is
        // taken.
        ResponseBundleLoginResultInfo loginResultInfo = new ResponseBundleLoginResultInfo(error.getErrorCode(), dataBundle);

        switch (error.ordinal()) {
            case 0:
                loginResponseHandler.onLoginResponse(LoginResult.SUCCESS, loginResultInfo);
                break;
            case 22:
                loginResponseHandler.onLoginResponse(LoginResult.UNKNOWN_USER, loginResultInfo);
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
            case 21:
            case 23:
            case 28:
                loginResponseHandler.onLoginResponse(LoginResult.SERVER_ERROR, loginResultInfo);
                break;
            default:
                loginResponseHandler.onLoginResponse(LoginResult.ERROR, loginResultInfo);
        }
    }
}
