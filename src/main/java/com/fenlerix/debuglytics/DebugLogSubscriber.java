package com.fenlerix.debuglytics;

/**
 * Interface that should be implemented to involve {@link Debuglytics} logging mechanism to your logging mechanism.
 */
public interface DebugLogSubscriber {
    /**
     * Called to log constructed message.
     *
     * @param message the constructed debug log message.
     */
    void log(String message);
}
