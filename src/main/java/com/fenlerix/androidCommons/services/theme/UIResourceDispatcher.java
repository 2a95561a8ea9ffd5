package com.fenlerix.androidCommons.services.theme;

/**
 * Registers listeners for UI resources changes.
 *
 */
public interface UIResourceDispatcher {
    /**
     * Adds a listener to the dispatcher.
     * @param listener new listener to register
     */
    void addListener(UIResourceChangedListener listener);

    /**
     * Removes a listener from the dispatcher.
     * @param listener listener to remove
     */
    void removeListener(UIResourceChangedListener listener);
    /**
     * Interface to pass to a {@link UIResourceDispatcher} to be registered to UI resource changed event.
     * When one of the resource of the UI changes, each listener of a {@link UIResourceDispatcher} is notified.
     */
    interface UIResourceChangedListener {
        /**
         * Method called when one of the resource change (theme for example is a resource of the UI)
         */
        void onResourcesChanged();
    }
}
