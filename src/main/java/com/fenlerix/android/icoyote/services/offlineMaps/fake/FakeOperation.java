package com.fenlerix.android.icoyote.services.offlineMaps.fake;

/**
 * Base interface for background operations
 */
interface FakeOperation {

    /**
     * Starts the operation
     */
    void start();

    /**
     * Starts the cancellation of the operation
     */
    void cancel();
}
