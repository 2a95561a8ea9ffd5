package com.fenlerix.android.n3.app;

import io.reactivex.Completable;

/**
 * Controller of app startup sequence.
 */
public interface StartupSequenceController {
    /**
     * In the default implementation start() has effect only in NOT_STARTED.
     */
    enum StartupState {
        NOT_STARTED, DELAY, STARTED, FINISHED
    }
    /**
     *
     * @return a {@link Completable} that will send a signal after the first startup
     */
    Completable getCompletable();

    /**
     * Return true if startup sequence is finished.
     */
    boolean isFinished();

    /**
     * Starts the application startup process
     */
    void start();
}
