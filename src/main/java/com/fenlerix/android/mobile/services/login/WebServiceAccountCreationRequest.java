/*
 * Sends the stored sign-up fields, with the current route token and start name, to the
 * SigninRequest web service. AccountCreationWebServiceCallback maps the answer for the caller's
 * callback.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Build;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.webservice.SigninParams;
import com.fenlerix.android.webservice.SigninRequest;
import app.route.RouteController;

import org.koin.java.KoinJavaComponent;

import java.util.Objects;

final class WebServiceAccountCreationRequest implements AccountCreationRequest {

    //region Fields declaration
    private final String login;
    private final String password;
    private final String email;
    private final boolean optIn;
    private final String phoneNumber;
    private final CoyoteApplication application;
	// endregion

	//region Constructor
	WebServiceAccountCreationRequest(
			final String login
			,final String password
			,final String email
			,final boolean optIn
			,final String phoneNumber
			,final CoyoteApplication coyoteApplication) {

		this.login = login;
		this.password = password;
		this.email = email;
		this.optIn = optIn;
		this.phoneNumber = phoneNumber;
		this.application = coyoteApplication;
	}
	//endregion

	public final void createAccount(final AccountCreationCallback accountCreationCallback) {
        // Looked up from Koin on every call, so the token and start name are read when the account
        // is created, not when the request is built.
        final RouteController routeController = KoinJavaComponent.get(RouteController.class);
        final String token = routeController.getToken().getValue();
        String model = Build.MODEL;
        final String startName = routeController.getStartName();
        // Argument order matters: login, password, email, the fixed "5009", token, start name,
        // opt-in flag, phone number. The same fixed string goes into the login and password reset
        // requests.
        final SigninParams signinParams = new SigninParams(
        		this.login,
                this.password,
                this.email,
                "5009",
                token,
                startName,
                this.optIn,
                this.phoneNumber
        );
        new SigninRequest().execute2(new AccountCreationWebServiceCallback(this, accountCreationCallback), signinParams);
    }
}
