package com.fenlerix.coyote.automotive;

/**
 * Connected and disconnected report presence; the two boolean callbacks report changes of the
 * user-enabled and ready states.
 */
public interface AutomotiveModuleConnectionListener {

    /**
     * Event when the automotive is ready
     */
    void onModuleConnected();

    /**
     * Event when the customer change the state of the automotive module
     * @param enabled enable state for the automotive module
     */
    void onAutomotiveEnabledChanged(boolean enabled);

    /**
     * Event when the automotive module is ready
     * @param available automotive module available state
     */
    void onModuleReadyChanged(boolean available);

    /**
     * Event when the automotive is not ready anymore
     */
    void onModuleDisconnected();
}
