/*
 * Wraps a login request in a connectivity check. When the device is connected, the wrapped request
 * runs with the caller's handler unchanged. Otherwise the delegate is never called, and a task
 * scheduled 100 ms later gives the handler COULD_NOT_GET_RESPONSE with error code -1, the same
 * result a no-response failure produces.
 */
package com.fenlerix.android.mobile.services.login;

import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.utils.commons.Duration;

/**
 * A decorator that checks for connectivity before executing
 */
public class ConnectivityAwareLoginRequest implements LoginRequest {
    private final LoginRequest delegate;
    private final ConnectivityService connectivityService;
    private final DelayedTaskService delayedTaskService;

    ConnectivityAwareLoginRequest(LoginRequest delegate, ConnectivityService connectivityService, DelayedTaskService delayedTaskService) {
        this.delegate = delegate;
        this.connectivityService = connectivityService;
        this.delayedTaskService = delayedTaskService;
    }

    @Override
    public void execute(final LoginResponseHandler loginResponseHandler) {
        // Connectivity is checked once per execute call, so losing the link after this point is
        // not caught here.
        if (!connectivityService.isConnected()) {
            // Without connectivity the handler gets a failed response after a short delay
            this.delayedTaskService.schedule(() -> loginResponseHandler.onResponse(LoginResult.COULD_NOT_GET_RESPONSE, new ErrorCodeLoginResultInfo(-1)), Duration.ofMillis(100));
        } else {
            this.delegate.execute(loginResponseHandler);
        }
    }
}
