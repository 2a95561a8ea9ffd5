package com.fenlerix.android.n3.app;

/**
 * Called with the reason a startup task failed.
 */
public interface StartupTask$TaskFailureHandler {
    void onFailure(StartupTask$StartupTaskErrorType errorType);
}
