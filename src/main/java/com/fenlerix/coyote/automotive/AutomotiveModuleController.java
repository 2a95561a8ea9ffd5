package com.fenlerix.coyote.automotive;

/**
 * This class will interact with an external automotive device
 */
public interface AutomotiveModuleController {

    /**
     * Interact with the automotive system to enable a presentation
     */
    void connect();

    /**
     * Is the presentation started
     */
    boolean isStarted();

    /**
     * Is the module ready
     */
    boolean isAvailable();

    /**
     * Interact with the automotive system to disable the presentation
     */
    void disconnect();

    /**
     * Is the user specified the module could be used
     */
    boolean isEnabled();

    /**
     *  Is the module capable to connect with automotive
     */
    boolean isActive();

    /**
     * Update the presentation of the connected Automotive system
     */
    void refresh();

    /**
     * Add listener to react on the manager events
     */
    void addConnectionListener(AutomotiveModuleConnectionListener connectionStatusListener);

    /**
     * Separate from the top-level AutomotiveModuleConnectionListener of the same name. Inside this
     * interface the simple name resolves to this member type, so addConnectionListener takes the
     * nested listener.
     */
    interface AutomotiveModuleConnectionListener {

        /**
         * Attach and detach pass the module itself, so one listener can follow several
         * controllers.
         */
        void onModuleAttached(AutomotiveModuleController module);

        void onStateChanged(boolean enabled);

        void onReadyChanged(boolean ready);

        void onModuleDetached(AutomotiveModuleController module);
    }

}
