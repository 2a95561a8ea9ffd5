package com.fenlerix.android.n3.app;

/**
 * A step run at startup. execute reports its outcome through one of the two handlers.
 */
public interface StartupTask {
    void execute(StartupTask$TaskSuccessHandler successHandler, StartupTask$TaskFailureHandler failureHandler);

    /**
     * @return name of the current task
     */
    String getName();
}
