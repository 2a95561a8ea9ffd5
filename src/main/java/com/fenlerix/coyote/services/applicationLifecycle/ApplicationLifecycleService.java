package com.fenlerix.coyote.services.applicationLifecycle;

/**
 * <p>Service to interact with the internal state of an application. </p>
 */
public interface ApplicationLifecycleService<T> {

    /**
     * <p>Used to add a listener to be notified of Applications state.</p>
     * @param listener object to be added
     */
    void addListener(ApplicationLifecycleListener<T> listener);

    /**
     * <p>Useful to find out if the application lifecycle is running.</p>
     * @return true if this is running
     */
    boolean isRunning();

    /**
     * <p>Allows to know if the application is currently in the foreground.</p>
     * @return true if the application is in the foreground, false otherwise
     */
    boolean isInForeground();

}
