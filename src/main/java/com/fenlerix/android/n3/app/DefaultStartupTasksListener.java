package com.fenlerix.android.n3.app;

import com.fenlerix.coyote.services.startup.StartupTask;

/**
 * Ends the startup sequence of a DefaultStartupSequenceController: only a failed alert database
 * install lets the remaining tasks run (the app starts without alerts); once the last task is
 * done, the sequence is FINISHED and its completable completes.
 */
final class DefaultStartupTasksListener implements StartupTasks.StartupTasksListener {

    private final DefaultStartupSequenceController controller;

    DefaultStartupTasksListener(DefaultStartupSequenceController controller) {
        this.controller = controller;
    }

    @Override
    public boolean shouldContinueOnError(StartupTask.StartupTaskErrorType errorType) {
        return errorType == StartupTask.StartupTaskErrorType.ALERT_DB_INSTALL;
    }

    @Override
    public void onTasksFinished() {
        controller.state = StartupSequenceController.StartupState.FINISHED;
        controller.startedSignal.onComplete();
    }
}
