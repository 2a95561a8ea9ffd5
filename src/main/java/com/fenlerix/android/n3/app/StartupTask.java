/*
 * Contract for a named startup step. Instead of returning a result, it finishes by calling either
 * a success handler or a failure handler with an error category.
 */
package com.fenlerix.android.n3.app;

public interface StartupTask {
    void execute(StartupTask.TaskSuccessHandler successHandler, StartupTask.TaskFailureHandler failureHandler);

    /**
     * @return name of the current task
     */
    String getName();

    /**
     * Failure categories passed to TaskFailureHandler. ActionStartupTask reports only OTHER.
     */
    public enum StartupTaskErrorType {
        ALERT_DB_INSTALL, OTHER, AUDIO_THEME_INSTALL, SECURITY_MESSAGE_THEME_INSTALL, UI_THEME_INSTALL
    }

    public interface TaskFailureHandler {
        void onFailure(StartupTask.StartupTaskErrorType errorType);
    }

    public interface TaskSuccessHandler {
        void onSuccess();
    }
}
