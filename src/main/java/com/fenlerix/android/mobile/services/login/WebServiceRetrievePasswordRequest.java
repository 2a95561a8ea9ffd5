/*
 * Sends the stored address with the fixed "5009" value to AccountResetWebService;
 * RetrievePasswordWebServiceCallback maps the result for the caller. Unlike login and sign-up, no
 * route token or start name is sent.
 */
package com.fenlerix.android.mobile.services.login;

import com.fenlerix.android.app.CoyoteApplication;
import app.account2.AccountResetWebService;
import app.account2.ResetLoginPayload;

final class WebServiceRetrievePasswordRequest implements RetrievePasswordRequest {
	//region Fields declaration
	private final String email;

   	private final CoyoteApplication application;
	// endregion

   	//region Constructor
	WebServiceRetrievePasswordRequest(final String email, final CoyoteApplication coyoteApplication) {

		// Receives the login string from createRetrievePassword.
		this.email = email;
		this.application = coyoteApplication;
	}
	//endregion


	public final void retrievePassword(final RetrievePasswordRequest.RetrievePasswordCallback retrievePasswordCallback) {
        final String email = this.email;
        final ResetLoginPayload resetLoginPayload = new ResetLoginPayload(
        		email,
                "5009"
        );
        new AccountResetWebService().execute2(new RetrievePasswordWebServiceCallback(this, retrievePasswordCallback), resetLoginPayload);
	}
}
