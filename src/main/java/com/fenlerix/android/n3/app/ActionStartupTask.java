/*
 * Adapts a plain VoidAction into a StartupTask. The action runs synchronously inside execute, and
 * one of the two handlers is called depending on whether it threw an Exception.
 */
package com.fenlerix.android.n3.app;

import com.fenlerix.utils.VoidAction;

import org.slf4j.LoggerFactory;

public class ActionStartupTask implements StartupTask {
    private VoidAction action;
    private String taskName;

    public ActionStartupTask(VoidAction action, String taskName) {
        this.action = action;
        this.taskName = taskName;
    }

    @Override
    public final String getName() {
        return taskName;
    }

    @Override
    public final void execute(StartupTask.TaskSuccessHandler successHandler, StartupTask.TaskFailureHandler failureHandler) {
        // Any Exception from the action is logged with the task name and reported as OTHER. A
        // Throwable that is not an Exception propagates, and neither handler is called.
        try {action.execute();
        } catch (Exception e) {
            LoggerFactory.getLogger(getClass()).error("Exception while executing task '{}' : {}", taskName, e);
            failureHandler.onFailure(StartupTask.StartupTaskErrorType.OTHER);
            // Returning here stops the success handler from also firing after a failure.
            return;
        }
        successHandler.onSuccess();
    }
}
