package tasks;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * The app's main (UI) thread: work handed here runs on the main looper, in the order it was
 * given. The background counterpart is schedulers.BackgroundExecutor.
 */
public final class TaskRunner implements Executor {

    private static final TaskRunner INSTANCE = new TaskRunner();

    private TaskRunner() {
    }

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public static TaskRunner get() {
        return INSTANCE;
    }

    public static TaskRunner instance() {
        return INSTANCE;
    }

    /**
     * The main thread as an Rx scheduler.
     */
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler mainScheduler() {
        return mainThread();
    }

    public static Scheduler uiScheduler() {
        return mainThread();
    }

    public static Scheduler scheduler() {
        return mainThread();
    }

    public static Scheduler observeScheduler() {
        return mainThread();
    }

    /**
     * Runs the task on the main thread, after what is already queued there.
     */
    public void post(Runnable task) {
        mainThread().scheduleDirect(task);
    }

    @Override
    public void execute(Runnable task) {
        post(task);
    }

    /**
     * Runs the task once on the main thread after the delay; disposing the result cancels it.
     */
    public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
        return mainThread().scheduleDirect(task, delay, unit);
    }
}
