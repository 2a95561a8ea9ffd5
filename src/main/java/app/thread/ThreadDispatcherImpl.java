/*
 * Keeps one Handler per thread key so work can be posted to that thread's Looper, and registers
 * the main thread when constructed.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

import java.util.concurrent.ConcurrentHashMap;

public final class ThreadDispatcherImpl implements ThreadDispatcherService {
    private ConcurrentHashMap<ThreadCallback, Handler> handlers = new ConcurrentHashMap<>();

    public ThreadDispatcherImpl() {
        registerLooper(ThreadCallback.MAIN_THREAD, Looper.getMainLooper());
    }

    @Override
    public final void registerLooper(ThreadCallback threadName, Looper looper) {
        // Registering the same key again replaces its Handler.
        this.handlers.put(threadName, new Handler(looper));
    }

    @Override
    public final Handler getHandler(ThreadCallback threadCallback) {
        // Returns null for keys that were never registered.
        return this.handlers.get(threadCallback);
    }
}
