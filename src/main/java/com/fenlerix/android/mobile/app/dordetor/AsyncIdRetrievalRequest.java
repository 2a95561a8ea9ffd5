/*
 * Wraps another IdRetrievalRequest so its retrieve runs on the service-thread handler from
 * ThreadDispatcherService, then reposts the result to the looper captured at construction.
 */
package com.fenlerix.android.mobile.app.dordetor;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

class AsyncIdRetrievalRequest implements IdRetrievalRequest {
    private final IdRetrievalRequest request;
    private final Handler callbackHandler;
    private final Handler serviceHandler;

    AsyncIdRetrievalRequest(IdRetrievalRequest request, ThreadDispatcherService threadDispatcherService) {
        this.request = request;
        // This binds to the looper of the thread that constructs the object, not the thread that
        // later calls retrieve, and Looper.myLooper() returns null on a thread without a looper.
        this.callbackHandler = new Handler(Looper.myLooper());
        this.serviceHandler = threadDispatcherService.getHandler(ThreadDispatcherService.ThreadCallback.SERVICE_THREAD);
    }

    @Override
    public void retrieve(RequestResultHandler resultHandler) {
        // Runs the request on the service thread and delivers the result on the caller's looper
        this.serviceHandler.post(() -> this.request.retrieve(result -> callbackHandler.post(() -> resultHandler.onResult(result))));
    }
}
