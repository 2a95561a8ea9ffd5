package com.fenlerix.androidCommons.services.shutdown;

/**
 * Gracefully handle shutdown process
 */
public interface ShutdownService {

    /**
     * Notify the beginning of the shutting down. We should perform
     * actions allowing a graceful shutdown of the application and
     * signal to end every ongoing asynchronous calls.
     */
    void prepareShutdown();

    /**
     * Notify that the application is just ending, remaining
     * resources have to get released.
     */
    void finishShutdown();

    /**
     * Reset the internal flag indicating that shutdown occurred.
     */
    void reset();
}
