/*
 * Sends the username and password, with the route token and start name read at call time, to the
 * WSLogin web service. LoginWebServiceCallback turns the answer into a LoginResult for the
 * callback.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Build;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.webservice.LoginRequest2;
import com.fenlerix.android.webservice.WSLogin;
import app.route.RouteController;

import org.koin.java.KoinJavaComponent;

import java.util.Objects;

final class WebServiceLoginRequest implements LoginRequest {

	//region Constructor
    WebServiceLoginRequest(final String username, final String password, final CoyoteApplication application) {
        this.username = username;
        this.password = password;
        this.application = application;
    }
	// endregion

    private String username;
    private String password;
    private CoyoteApplication application;

    @Override
	public final void login(final LoginRequest.LoginCallback loginCallback) {
        final RouteController routeController = KoinJavaComponent.get(RouteController.class);
        final String username = this.username;
        final String password = this.password;
        final String token = routeController.getToken().getValue();
        String model = Build.MODEL;
        final String startName = routeController.getStartName();
        // LoginRequest2 takes no email, phone number or opt-in flag, unlike the SigninParams used
        // for sign-up.
        final LoginRequest2 loginRequest2 = new LoginRequest2(username, password, "5009", token, startName);
        // The callback gets this request as its service, which its onResult casts to
        // WebServiceLoginRequest.
        new WSLogin().execute2(new LoginWebServiceCallback(this, loginCallback), loginRequest2);
	}
}
