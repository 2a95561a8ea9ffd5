package com.fenlerix.android.icoyote.services.lifecycle;

/**
 * Application visibilty observer
 * Use it from your service to manage any behavior triggered from the visibility of the application.
 */
public interface ApplicationVisibilityObserver {

    /**
     * Adds a listener to the observer
     * @param listener listener to add
     */
    void addVisibilityListener(ApplicationVisibilityListener listener);
}
