/*
 * Decorates a RefreshRequest so that the delegate runs on the service thread while the listener is
 * called back on the thread that constructed this object.
 */
package app.refresh;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyote.services.refresh.RefreshRequest;

final class ThreadedRefreshRequest implements RefreshRequest {

    private final RefreshRequest delegate;
    private final Handler serviceHandler;
    private final Handler callerHandler;

    ThreadedRefreshRequest(RefreshRequest delegate, ThreadDispatcherService threadDispatcher) {
        this.delegate = delegate;
        // Looper.myLooper() is null on a thread without a Looper, so construction needs one.
        Handler callerHandler = new Handler(Looper.myLooper());
        this.callerHandler = callerHandler;
        this.serviceHandler = threadDispatcher.getHandler(ThreadDispatcherService.ThreadCallback.SERVICE_THREAD);
    }

    @Override
    public void refresh(RefreshRequestListener listener) {
        // Takes two hops: the delegate starts on the service handler, and deliverResult reposts
        // its result to the caller handler.
        serviceHandler.post(() -> delegate.refresh(wsResult -> deliverResult(listener, wsResult)));
    }

    private void deliverResult(RefreshRequestListener listener, RefreshWSResult result) {
        callerHandler.post(() -> listener.onResult(result));
    }
}
