/*
 * Runs another sign-in request on the service thread's handler and sends its result back to the
 * thread that built this wrapper. signIn posts the delegate call to the service handler, and the
 * delegate's callback posts the handler call to the caller handler.
 */
package com.fenlerix.android.mobile.services.partner.signin;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

class AsyncSignInRequest implements SignInRequest {
    private final SignInRequest delegate;
    private final Handler serviceHandler;
    private final Handler callerHandler;

    AsyncSignInRequest(final SignInRequest delegate, final ThreadDispatcherService threadDispatcherService) {
        this.delegate = delegate;
        this.serviceHandler = threadDispatcherService.getHandler(ThreadDispatcherService.ThreadCallback.SERVICE_THREAD);
        // Captures the constructing thread's looper, so the constructor needs a thread with a
        // prepared looper, and results are always delivered there.
        this.callerHandler = new Handler(Looper.myLooper());
    }

    private void postResult(SignInResult signInResult, SignInResultInfo signInResultInfo, SignInResponseHandler handler) {
        callerHandler.post(() -> handler.onSignInResult(signInResult, signInResultInfo));
    }

    @Override
    public void signIn(final SignInResponseHandler handler) {
        serviceHandler.post(() -> delegate.signIn((signInResult, signInResultInfo) -> postResult(signInResult, signInResultInfo, handler)));
    }
}
