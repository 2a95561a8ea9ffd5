/*
 * Runs a status request on the service thread and hands its result back on the thread that built
 * this wrapper. fetchStatus posts the delegate call to serviceHandler, and the delegate's result
 * is reposted to mainHandler before the caller's handler sees it.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

class AsyncStatusRequest implements StatusPartnerRequest {

    private final StatusPartnerRequest delegate;
    private final Handler mainHandler;
    private final Handler serviceHandler;


    AsyncStatusRequest(StatusPartnerRequest delegate,
                       ThreadDispatcherService threadDispatcherService) {
        this.delegate = delegate;
        // This captures the constructing thread's looper, so the object must be built on a thread
        // that has one. Results return to that thread, not necessarily to the UI thread.
        this.mainHandler = new Handler(Looper.myLooper());
        this.serviceHandler = threadDispatcherService.getHandler(ThreadDispatcherService.ThreadCallback.SERVICE_THREAD);
    }

    private void deliverResult(StatusPartnerResult result, StatusPartnerResponseHandler handler) {
        this.mainHandler.post(() -> handler.handleResult(result));
    }

    @Override
    public void fetchStatus(StatusPartnerResponseHandler handler) {
        this.serviceHandler.post(() -> delegate.fetchStatus(result -> deliverResult(result, handler)));
    }
}
