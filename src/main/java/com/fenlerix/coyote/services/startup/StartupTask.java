package com.fenlerix.coyote.services.startup;

/**
 * A step of the app's start. execute reports its outcome through one of the two handlers; the
 * next step waits for it.
 */
public interface StartupTask {

    /**
     * Why a startup task failed.
     */
    enum StartupTaskErrorType {
        ALERT_DB_INSTALL, OTHER, AUDIO_THEME_INSTALL, SECURITY_MESSAGE_THEME_INSTALL, UI_THEME_INSTALL
    }

    /**
     * Called when the task finishes without failure.
     */
    interface TaskSuccessHandler {
        void onSuccess();
    }

    /**
     * Called with the reason the task failed.
     */
    interface TaskFailureHandler {
        void onFailure(StartupTaskErrorType errorType);
    }

    void execute(TaskSuccessHandler successHandler, TaskFailureHandler failureHandler);

    /**
     * @return name of the task
     */
    String getName();
}
