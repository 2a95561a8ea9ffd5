package com.fenlerix.coyote.maps.services;

import android.content.Context;

/**
 * A Map business manager is a class that can be bound to Map Business Data.
 */
public interface MapBusinessManager<T> {

    /**
     * Initialize the manager with the Android context
     * @param context to be used to manage the map business object
     */
    void initialize(Context context);

    /**
     * Sets the business data this manager is bound to.
     */
    void setBusinessData(T map);

    /**
     * Listener of Map business events
     */
    interface MapBusinessListener {
        /**
         * Outcome callbacks for listeners registered through addListener: onReady when the bound
         * data is usable, onError on failure.
         */
        void onReady();
        void onError();
    }

    /**
     * Add Map business listener
     */
    void addListener(MapBusinessListener mapListener);

    /**
     * Remove Map business listener
     */
    void removeListener(MapBusinessListener mapListener);
}
