/*
 * Builds a new request object for every login, account creation, password retrieval or sign-out
 * call, passing on the services injected at construction. Credential logins pass a connectivity
 * check before reaching the web service. The default login is the layered chain set out in
 * createDefaultLogin.
 */
package com.fenlerix.android.mobile.services.login;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import app.actions.LoginRequestFactory;
import app.actions.NetworkErrorPresenter;
import app.concurrent.scheduling.TaskScheduler;
import app.network3.NetworkStateMonitor;

public final class LoginRequestFactoryImpl implements LoginRequestFactory {
	//region Fields declaration
	private final CoyoteApplication application;
	/**
	 * Handed to FallbackLoginRequest in createDefaultLogin.
	 */
	private final NetworkErrorPresenter loginStatusStore;
	/**
	 * Shared by ThreadedLoginRequest, which takes its service thread handler from it, and by
	 * sign-out requests.
	 */
	private final ThreadDispatcherService threadDispatcher;
	/**
	 * The TaskScheduler that ConnectivityCheckingLoginRequest uses to deliver its offline answer.
	 */
	private final TaskScheduler connectivityStore;
	private final NetworkStateMonitor _connectivity;
	// endregion

	//region Constructor
	public LoginRequestFactoryImpl(
			final CoyoteApplication coyoteApplication,
			final NetworkErrorPresenter loginCallback,
			final ThreadDispatcherService threadDispatcherService,
            final TaskScheduler taskScheduler,
            final NetworkStateMonitor networkStateMonitor) {

		this.application = coyoteApplication;
		this.loginStatusStore = loginCallback;
		this.threadDispatcher = threadDispatcherService;
		this.connectivityStore = taskScheduler;
		_connectivity = networkStateMonitor;
	}
	// endregion

    // region LoginRequestFactory implementation
	@Override
    public final LoginRequest createLogin(final String login, final String password) {
        // Credential logins get only the connectivity layer, with no retry, thread hop or fallback
        // around the web service request.
        return new ConnectivityCheckingLoginRequest(new WebServiceLoginRequest(login, password, this.application), _connectivity, this.connectivityStore);
    }

	@Override
    public final LoginRequest createDefaultLogin() {
        // Wrapping order, outermost first: fallback with the error presenter, thread hop, retry,
        // then the ValriLin login. The retry layer is called on the service thread, and
        // results are posted to the thread calling this method, which needs a looper.
        return new FallbackLoginRequest(new ThreadedLoginRequest(new RetryingLoginRequest(new ValriLinLoginRequest(this.application.getValriLin())), this.threadDispatcher), this.loginStatusStore);
    }

	@Override
    public final AccountCreationRequest createAccountCreation(final String login, final String password, final String email, final boolean b, final String phoneNumber) {
        // The boolean b is stored as the request's opt-in flag.
        return new WebServiceAccountCreationRequest(login, password, email, b, phoneNumber, this.application);
    }

	@Override
    public final RetrievePasswordRequest createRetrievePassword(final String login) {
        // The login string is passed on as the address sent in the reset payload.
        return new WebServiceRetrievePasswordRequest(login, this.application);
    }

	@Override
    public final SignOutRequest createSignOut(final PayloadHash payloadHash) {
        return new SignOutRequestImpl(payloadHash, this.threadDispatcher);
    }
	// endregion
}
