package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The app's background thread: work handed here runs off the main thread, one task after the
 * other, in the order it was given.
 */
public final class BackgroundExecutor implements Executor {

    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BackgroundExecutor");
        thread.setDaemon(true);
        return thread;
    }));

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * The background thread as an Rx scheduler.
     */
    public static Scheduler scheduler() {
        return INSTANCE.scheduler;
    }

    @Override
    public void execute(Runnable task) {
        scheduler.scheduleDirect(task);
    }

    /**
     * Runs the task once after the delay; disposing the result cancels it.
     */
    public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
        return scheduler.scheduleDirect(task, delay, unit);
    }
}
