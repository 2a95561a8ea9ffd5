package com.fenlerix.android.mobile.services.partner.signin;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

import app.actions2.IntKey;

/**
 * {@link SignInRequest} decorator to hop between threads:
 * the raw request is performed on the service thread
 * while the callback is executed on the thread that created this request.
 */
final class ThreadHoppingSignInRequest implements SignInRequest {

    /**
     * Runs on the worker thread. In the factory chain this is the retrying request, so every retry
     * also stays on that thread.
     */
    private final SignInRequest request;
    private final Handler workerHandler;
    private final Handler mainHandler;

    /**
     * Creates a thread hopping signin request
     * @param request signin request to be performed on the worker thread
     * @param threadDispatcherService service to create worker thread
     */
    ThreadHoppingSignInRequest(final SignInRequest request, final ThreadDispatcherService threadDispatcherService) {
        this.request = request;
        this.workerHandler = threadDispatcherService.getHandler(ThreadDispatcherService.ThreadCallback.SERVICE_THREAD);
        // Bound to the looper of the constructing thread, which therefore needs a Looper. Results
        // are posted back there.
        this.mainHandler = new Handler(Looper.myLooper());
    }

    @Override
    public void signIn(final SignInResultCallback callback) {
        // Two hops: the request runs on the service thread, and its result is reposted to the
        // creating thread before the callback sees it.
        workerHandler.post(() -> request.signIn((result, n2LoginReturnCode) -> deliverResult(ThreadHoppingSignInRequest.this, callback, result, n2LoginReturnCode)));
    }

    public static void deliverResult(final ThreadHoppingSignInRequest thisRef, final SignInResultCallback callback, final SignInResult result, final IntKey n2LoginReturnCode) {
        thisRef.mainHandler.post(() -> callback.onResult(result, n2LoginReturnCode));
    }
}
