package app.dordetor;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

/**
 * Runs the wrapped request on the service thread and reports its result
 * on the thread that created this instance.
 */
final class MainThreadDordeTorRequest implements DordeTorRequest {

    private final Handler mainHandler;
    private final Handler serviceHandler;
    private final DordeTorRequest delegate;

    MainThreadDordeTorRequest(DordeTorRequest request, ThreadDispatcherService threadDispatcher) {
        this.delegate = request;
        // Captures the looper of the constructing thread, so that thread must have a Looper.
        mainHandler = new Handler(Looper.myLooper());
        serviceHandler = threadDispatcher.getHandler(ThreadDispatcherService.ThreadCallback.SERVICE_THREAD);
    }

    @Override
    public final void request(ResultCallback callback) {
        // The delegate runs on the service thread, and its result is posted back to the creating
        // thread, so callbacks never run on the service thread.
        serviceHandler.post(() -> delegate.request(result -> mainHandler.post(() -> callback.onResult(result))));
    }
}
