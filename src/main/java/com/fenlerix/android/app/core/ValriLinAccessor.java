package com.fenlerix.android.app.core;

import com.fenlerix.android.app.ValriLin;

/**
 * Gives access to the service and to registration of lifecycle listeners.
 */
public interface ValriLinAccessor {

    /**
     * @return the coyote service
     */
    ValriLin getService();

    /**
     * Registers a listener notified of the service lifecycle events.
     * @param listener to attach
     */
    void addListener(ValriLinLifeCycleListener listener);

    /**
     * Detaches a listener previously passed to addListener.
     */
    void removeListener(ValriLinLifeCycleListener listener);

}
