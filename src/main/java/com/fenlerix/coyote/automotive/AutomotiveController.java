package com.fenlerix.coyote.automotive;

/**
 * This class will interact with an external automotive device, through the module controllers
 * registered on it
 */
public interface AutomotiveController {

    /**
     * Tell the listeners of a connected module that the app went to or left the foreground
     */
    void notifyForegroundChanged(boolean inForeground);

    /**
     * Tell the listeners of a connected module whether a voice recognition can be started
     */
    void notifyRecognitionAvailabilityChanged(boolean canStartRecognition);

    /**
     * Register the controller of a device module
     */
    void registerModule(AutomotiveModuleController moduleController);

    /**
     * May the app show its display, as the activated module says
     */
    boolean isDisplayAllowed();

    /**
     * May the app play sound, as the activated module says
     */
    boolean isSoundAllowed();

    /**
     * Reset the activated modules
     */
    void resetActiveModule();

    /**
     * Is any registered module ready
     */
    boolean isAnyModuleAvailable();

    /**
     * Is any registered module activated
     */
    boolean isAnyModuleActivated();

    /**
     * Interact with the automotive system to enable the presentation of the activated modules
     */
    void launchActiveModule();

    /**
     * Interact with the automotive system to disable the presentation of the activated modules
     */
    void closeActiveModule();

    /**
     * Add listener to react on the manager events
     */
    void addConnectionListener(AutomotiveModuleConnectionListener connectionStatusListener);

    /**
     * Is the module connected and ready to launch presentation
     */
    boolean isConnected();

    /**
     * Remove listener on the manager events
     */
    void removeConnectionListener(AutomotiveModuleConnectionListener connectionStatusListener);
}
