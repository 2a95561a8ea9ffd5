/*
 * Wraps another LoginRequest in two handler hops: one built from the constructing thread's looper,
 * and the dispatcher's SERVICE_THREAD handler.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import app.actions.CodeResolver;

public final class ThreadedLoginRequest implements LoginRequest {

	private final LoginRequest delegate;
	private final Handler mainHandler;
	private final Handler serviceHandler;

	ThreadedLoginRequest(
			LoginRequest loginRequest
			,ThreadDispatcherService threadDispatcherService) {

		this.delegate = loginRequest;
		// Bound to the looper of the thread that builds this object, not the thread that later
		// calls login.
		this.mainHandler = new Handler(Looper.myLooper());
		this.serviceHandler = threadDispatcherService.getHandler(ThreadDispatcherService.ThreadCallback.SERVICE_THREAD);
	}

	// Runs the login on the service thread and reports the result on the creating thread
	@Override
	public void login(LoginCallback loginCallback) {
		// Both steps are posts, so the callback never runs inside login() itself, even when the
		// delegate answers synchronously.
		serviceHandler.post(() -> delegate.login((result, codeResolver) -> notifyResult(loginCallback, result, codeResolver)));
	}

	private void notifyResult(final LoginCallback loginCallback, final LoginResult result, final CodeResolver codeResolver) {
		mainHandler.post(() -> loginCallback.onLoginResult(result, codeResolver));
	}

}
