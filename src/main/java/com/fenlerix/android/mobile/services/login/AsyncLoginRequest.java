package com.fenlerix.android.mobile.services.login;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

/**
 * A decorator that can execute a login request asynchronously
 */
public class AsyncLoginRequest implements LoginRequest {
    private final LoginRequest delegate;
    private final Handler mainHandler;
    private final Handler serviceHandler;

    /**
     * The constructing thread must have a Looper, because responses are posted back to it through
     * mainHandler.
     */
    AsyncLoginRequest(LoginRequest delegate, ThreadDispatcherService threadDispatcherService) {
        this.delegate = delegate;

        this.mainHandler = new Handler(Looper.myLooper());

        this.serviceHandler = threadDispatcherService.getHandler(ThreadDispatcherService.ThreadCallback.SERVICE_THREAD);
    }

    @Override
    public void execute(final LoginResponseHandler loginResponseHandler) {
        // Runs the request on the service thread and delivers the result back on the creating thread
        this.serviceHandler.post(() -> delegate.execute((loginResult, loginResultInfo) ->
                mainHandler.post(() -> loginResponseHandler.onResponse(loginResult, loginResultInfo))));
    }
}
