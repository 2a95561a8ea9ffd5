/*
 * Runs partner sign-in by getting a new request from the factory on each call and executing it
 * with the caller's listener wrapped, together with this service, in an AlertEventAlertType.
 */
package com.fenlerix.android.mobile.services.partner.signin;

public class CoyoteSignInPartnerService implements PartnerSignInService {

    private final SignInRequestsFactory requestsFactory;

    public CoyoteSignInPartnerService(SignInRequestsFactory requestsFactory) {
        this.requestsFactory = requestsFactory;
    }

    @Override
    public void requestSignIn(final PartnerSignInListener listener) {
        SignInRequest signInRequest = requestsFactory.createSignInRequest();
        signInRequest.execute(new AlertEventAlertType(this, listener));
    }

    public interface SignInRequestsFactory {
        SignInRequest createSignInRequest();
    }
}
