/*
 * Creates an account by packing the stored login, password, email, newsletter choice and locale,
 * plus device and client data from the application, into a sign-in model and passing it to the
 * sign-in web service. The service's callback reaches handleResponse, which turns the returned
 * error into one AccountCreationResult and passes it, with the error code and bundle, to the
 * caller's handler. The fields are set once in the constructor, and submit never changes them.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Build;
import android.os.Bundle;

import com.lordevia.service.Settings;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.icoyote.webservice.WSError;
import com.fenlerix.android.icoyote.webservice.WSSignin;
import com.fenlerix.android.icoyote.webservice.WSSigninModel;
import com.fenlerix.android.service.telephony.TelephonyIdProvider;

/**
 * {@link AccountCreationRequest} implementation which use iCoyote webservices to
 * perform account creation.
 */
class DefaultAccountCreationRequest implements AccountCreationRequest {
    private final String email;
    private final String locale;
    private final String login;
    private final String password;
    private final boolean newsletterOptIn;
    private final CoyoteApplication application;

    DefaultAccountCreationRequest(String login,
                                  String password,
                                  String email,
                                  boolean newsletterOptIn,
                                  String locale,
                                  CoyoteApplication application) {
        this.login = login;
        this.password = password;
        this.email = email;
        this.newsletterOptIn = newsletterOptIn;
        this.locale = locale;
        this.application = application;
    }

    @Override
    public void submit(AccountCreationResponseHandler responseHandler) {
        final Settings settings = application.getSettings();
        // The provider is fetched from the service repository on each submit; its primary id value
        // and its secondary id both go into the model below.
        final TelephonyIdProvider telephonyIdProvider = application.getServiceRepository().get(TelephonyIdProvider.class);

        WSSigninModel signinModel = new WSSigninModel(login,
                password,
                email,
                application.getWebServiceConfiguration().getClientParameter(),
                telephonyIdProvider.getPrimaryId().getValue(),
                Build.MODEL,
                settings.getString("softwareVersion"),
                telephonyIdProvider.getSecondaryId(),
                newsletterOptIn,
                locale,
                true);

        // The lambda keeps the caller's responseHandler, so each reply is reported to the handler
        // that submitted it.
        new WSSignin().execute((error, bundle) -> handleResponse(responseHandler, error, bundle), signinModel);
    }

    /**
     * Method responsible to handle web service response. It will send the appropriate response to
     * response handler based on web service response.
     * @param responseHandler response handler
     * @param error result delivered by web service call
     * @param bundle any information returned in case of error by web service
     */
    public void handleResponse(AccountCreationResponseHandler responseHandler, WSError error, Bundle bundle) {
        // error must not be null, because its code is read before the switch; every branch passes
        // this same info object.
        ResponseBundleLoginResultInfo bundleLoginResultInfo = new ResponseBundleLoginResultInfo(error.getErrorCode(), bundle);
        // cases are WSError ordinals
        switch (error.ordinal()) {
            case 0:
                responseHandler.onResponse(
                        AccountCreationResult.SUCCESS,
                        bundleLoginResultInfo);
                break;
            // Only this request reports ordinal 21 as LOGIN_ALREADY_EXIST; the password and
            // sign-out requests count it as a server error.
            case 21:
                responseHandler.onResponse(
                        AccountCreationResult.LOGIN_ALREADY_EXIST,
                        bundleLoginResultInfo);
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
            case 23:
            case 28:
                responseHandler.onResponse(
                        AccountCreationResult.SERVER_ERROR,
                        bundleLoginResultInfo);
                break;
            // Unlisted ordinals, for example 2, 3, 10, 17 to 19, 22 and 24 to 27, end up as the
            // generic ERROR.
            default:
                // cas inconnu
                responseHandler.onResponse(
                        AccountCreationResult.ERROR,
                        bundleLoginResultInfo);
                break;
        }
    }
}
