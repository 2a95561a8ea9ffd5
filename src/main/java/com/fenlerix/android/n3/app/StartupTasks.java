/*
 * Runs queued startup tasks strictly one at a time, in insertion order: each task's success
 * callback starts the next, and an empty queue tells the listener that all tasks are done. On
 * failure the listener decides whether to go on; if it refuses, the chain stops and
 * onTasksFinished is not called.
 */
package com.fenlerix.android.n3.app;

import com.fenlerix.coyote.services.startup.StartupTask;

import java.util.LinkedList;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Most of application startup tasks.
 *  Execute tasks in a sequential manner.
 *  After the last task listener will be notified with #onTasksFinished
 */
public class StartupTasks {
    private StartupTasksListener listener;
    private Logger logger = LoggerFactory.getLogger(StartupTasks.class);
    private Queue<StartupTask> taskQueue = new LinkedList<>();
    /**
     * Start time of the task in progress, reset before each execute and used only for the duration
     * logged on success.
     */
    private long startTime;

    public StartupTasks(StartupTasksListener listener) {
        this.listener = listener;
    }

    public static void onTaskFailed(StartupTasks tasks, StartupTask.StartupTaskErrorType errorType) {
        tasks.logger.debug("Task failed with errorType '{}'", errorType);
        if (tasks.listener.shouldContinueOnError(errorType)) {
            tasks.executeNextTask();
        }
    }

    public static void onTaskFinished(StartupTasks tasks, StartupTask task) {
        tasks.logger.debug("Task '{}' finished : {}ms", task.getName(), Long.valueOf(System.currentTimeMillis() - tasks.startTime));
        tasks.executeNextTask();
    }

    /**
     * A task that calls back synchronously runs the next one inside this same call, so such tasks
     * nest on the stack.
     */
    private void executeNextTask() {
        if (taskQueue.isEmpty()) {
            listener.onTasksFinished();
        } else {
            startTime = System.currentTimeMillis();
            StartupTask task = taskQueue.remove();
            logger.debug("Task '{}' executed",task.toString());
            task.execute(
                () -> onTaskFinished(this, task),
                errorType -> onTaskFailed(this, errorType)
            );
        }
    }

    public void addTask(StartupTask task) {
        taskQueue.add(task);
    }

    /**
     * Calling start on an empty queue notifies the listener at once.
     */
    public void start() {
        executeNextTask();
    }

    public interface StartupTasksListener {
        boolean shouldContinueOnError(StartupTask.StartupTaskErrorType errorType);
        void onTasksFinished();
    }

}
