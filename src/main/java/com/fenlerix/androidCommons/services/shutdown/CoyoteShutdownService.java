package com.fenlerix.androidCommons.services.shutdown;

/**
 * Shutdown service for the Coyote ecosystem.
 */
public interface CoyoteShutdownService extends ShutdownService {
    /**
     * Shutdown the engine itself.
     */
    void shutdownEngine();
}
