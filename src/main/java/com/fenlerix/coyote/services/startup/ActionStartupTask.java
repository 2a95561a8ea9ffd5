/*
 * Runs a given action as one named startup step: execute calls it on the caller's thread, then
 * reports success, or logs the exception and reports an OTHER failure.
 */
package com.fenlerix.coyote.services.startup;

import com.fenlerix.utils.VoidAction;

import org.slf4j.LoggerFactory;

public class ActionStartupTask implements StartupTask {
    private final VoidAction action;
    private final String taskName;

    public ActionStartupTask(VoidAction action, String taskName) {
        this.action = action;
        this.taskName = taskName;
    }

    @Override
    public final String getName() {
        return taskName;
    }

    /**
     * Any Exception is reported as OTHER. Success is reported only after the action returns
     * normally.
     */
    @Override
    public final void execute(TaskSuccessHandler successHandler, TaskFailureHandler failureHandler) {
        // An Error or other non-Exception Throwable is not caught here, so it propagates and
        // neither handler is called.
        try {
            action.execute();
        } catch (Exception e) {
            LoggerFactory.getLogger(getClass()).error("Exception while executing task '{}' : {}", taskName, e);
            failureHandler.onFailure(StartupTaskErrorType.OTHER);
            // Returning here means at most one handler runs per call.
            return;
        }
        successHandler.onSuccess();
    }

    @Override
    public String toString() {
        // Gives the same name as getName, so logs that print the task show its name.
        return taskName;
    }
}
