package com.fenlerix.android.mobile.services.partner.signin;

/**
 * Default implementation of {@link PartnerSignInService}
 */
public final class PartnerSignInServiceImpl implements PartnerSignInService {

    /**
     * Each signIn builds a new request, so decorator state such as the retry count never carries
     * over between calls.
     */
    private final SignInRequestFactory signInRequestProvider;

    /**
     * Creates a partner signin service using the signin request provider
     * @param signInRequestProvider signin request provider
     */
    public PartnerSignInServiceImpl(SignInRequestFactory signInRequestProvider) {
        this.signInRequestProvider = signInRequestProvider;
    }

    @Override
    public void signIn(final PartnerSignInCallback callback) {
        final SignInRequest request = signInRequestProvider.createSignInRequest();
        // Adapts SignInResult to SignInStatus. UNINITIALIZED is never produced by this path.
        request.signIn(new WebServiceSignInCallback(this, callback));
    }

    /**
     * Create a signin request
     */
    public interface SignInRequestFactory {
        SignInRequest createSignInRequest();
    }

}
