/*
 * Provides two executors. execute and getExecutor go through a ServerV2Configuration that wraps
 * the executor passed in. getMainExecutor posts every task to a Handler on the main looper.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import g2.ServerV2Configuration;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements ExecutorProvider {
    /**
     * The Handler is bound to the main looper at construction, so posts from any thread queue on
     * the main thread.
     */
    private final Handler dispatcher = new Handler(Looper.getMainLooper());

    // Runs every submitted task on the main thread
    private final Executor mainExecutor = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            MainThreadExecutor.this.postToMain(runnable);
        }
    };

    private final ServerV2Configuration executor;

    public MainThreadExecutor(Executor backingExecutor) {
        this.executor = new ServerV2Configuration(backingExecutor);
    }

    @Override // threading.ExecutorProvider
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override // threading.ExecutorProvider
    public final ServerV2Configuration getExecutor() {
        return this.executor;
    }

    @Override // threading.ExecutorProvider
    public final Executor getMainExecutor() {
        return this.mainExecutor;
    }

    public final void postToMain(Runnable runnable) {
        // Posting returns at once; the task runs later, in main-thread message order.
        this.dispatcher.post(runnable);
    }
}
