package com.fenlerix.coyote.automotive;

/**
 * This class will interact with an external automotive device
 */
public interface AutomotiveController {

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
     * Is the module connected and ready to launch presentation
     */
    boolean isConnected();

    /**
     * Set the controller for the current device
     */
    void setModuleController(AutomotiveModuleController displayController);

    /**
     * Remove listener on the manager events
     */
    void removeConnectionListener(AutomotiveModuleConnectionListener connectionStatusListener);
}
