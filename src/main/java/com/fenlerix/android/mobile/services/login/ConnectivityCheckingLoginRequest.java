/*
 * Puts a connectivity check in front of another LoginRequest. When offline, it answers
 * COULD_NOT_GET_RESPONSE with code -1 through the scheduler instead of calling the delegate.
 * createLogin wraps WebServiceLoginRequest in it.
 */
package com.fenlerix.android.mobile.services.login;

import app.actions.ValueHolder;
import app.concurrent.scheduling.TaskScheduler;
import app.measure.Duration2;
import app.network3.NetworkStateMonitor;

public final class ConnectivityCheckingLoginRequest implements LoginRequest {

    private final LoginRequest delegate;
    private final NetworkStateMonitor connectivity;
    private final TaskScheduler scheduler;

    ConnectivityCheckingLoginRequest(LoginRequest loginRequest, NetworkStateMonitor connectivity, TaskScheduler scheduler) {
        this.delegate = loginRequest;
        this.connectivity = connectivity;
        this.scheduler = scheduler;
    }

    @Override
    public void login(LoginCallback loginCallback) {
        // Checked once per login call; a connection lost afterwards is left to the delegate.
        if (!connectivity.isConnected()) {
            // Not connected: the callback is answered after a short delay
            scheduler.scheduleDelayed(() -> loginCallback.onLoginResult(LoginResult.COULD_NOT_GET_RESPONSE, new ValueHolder(-1)), Duration2.ofMillis(100L));
        } else {
            this.delegate.login(loginCallback);
        }
    }
}
