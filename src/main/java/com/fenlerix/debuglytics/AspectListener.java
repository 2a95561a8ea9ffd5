package com.fenlerix.debuglytics;

/**
 * Interface that should be implemented to listen log messages constructed by {@link DebuglyticsAspect}
 *
 */
public interface AspectListener {
    /**
     * Called to log constructed message.
     *
     * @param message the constructed debug log message.
     */
    void log(String message);
}
