/*
 * Runs startup tasks one at a time in the order addTask queued them. start executes the head of
 * the queue, and the next task runs only when the current one reports success or fails with the
 * alert database install error type. Once the queue is empty, it adds one to the launch count in
 * the host's startup settings, marks the sequence FINISHED and calls the completion listener. The
 * host must be a StartupAppController, because it is cast to one.
 */
package com.fenlerix.android.app;

import com.fenlerix.android.n3.app.StartupSequenceController;
import com.fenlerix.coyote.services.startup.StartupTask;

import java.util.LinkedList;
import java.util.Objects;

import log.LogDelegate;

public final class StartupTaskQueue {

    /**
     * Raw FIFO of pending StartupTask objects, consumed from the head by runNextTask.
     */
    private LinkedList taskQueue = new LinkedList();
    private StartupHost host;
    /**
     * Set just before each task runs, so the finish log reports only that task's duration.
     */
    private long startTime;

    public StartupTaskQueue(StartupHost host) {
        this.host = host;
    }

    // Only a failed alert database install lets the sequence go on.
    public static void onTaskFailed(StartupTaskQueue startupTaskQueue, StartupTask.StartupTaskErrorType startupTaskErrorType) {
        Objects.requireNonNull(startupTaskQueue);
        LogDelegate.INSTANCE.warn("Task failed with errorType '" + startupTaskErrorType + "'");
        // Throws ClassCastException if the host is not a StartupAppController; any other error
        // type leaves the rest of the queue unrun and the completion listener uncalled.
        Objects.requireNonNull((StartupAppController) startupTaskQueue.host);
        if (startupTaskErrorType == StartupTask.StartupTaskErrorType.ALERT_DB_INSTALL) {
            startupTaskQueue.runNextTask();
        }
    }

    public static void onTaskFinished(StartupTaskQueue _this, StartupTask startupTask) {
        Objects.requireNonNull(_this);
        // Elapsed time is measured from the startTime recorded when this task was dequeued.
        LogDelegate.INSTANCE.warn("Task '" + startupTask.getName() + "' finished : " + (System.currentTimeMillis() - _this.startTime) + "ms");
        _this.runNextTask();
    }

    private void runNextTask() {
        if (taskQueue.isEmpty()) {
            StartupAppController startupAppController = (StartupAppController) host;
            // Reads the stored launch count with coerce(0) and writes back that value plus one, so
            // a count of 3 becomes 4.
            startupAppController.sequenceController.appSettings.getStartupSettings().getLaunchCount().set(startupAppController.sequenceController.appSettings.getStartupSettings().getLaunchCount().coerce(0).intValue() + 1);
            startupAppController.sequenceController.state = StartupSequenceController.StartupState.FINISHED;
            startupAppController.sequenceController.completionListener.onComplete();
            return;
        }
        startTime = System.currentTimeMillis();
        // remove() takes the head, so tasks run in insertion order.
        StartupTask startupTask = (StartupTask) taskQueue.remove();
        LogDelegate.INSTANCE.warn("Task '" + startupTask.toString() + "' executed");
        // The success and failure callbacks re-enter this queue, which chains the tasks together.
        startupTask.execute(() -> onTaskFinished(this, startupTask), errorType -> onTaskFailed(this, errorType));
    }

    public final void addTask(StartupTask startupTask) {
        taskQueue.add(startupTask);
    }

    public final void start() {
        runNextTask();
    }

    public interface StartupHost {
    }

}
