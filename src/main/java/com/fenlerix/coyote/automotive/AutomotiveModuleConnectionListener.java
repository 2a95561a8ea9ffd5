package com.fenlerix.coyote.automotive;

/**
 * Connected and disconnected report presence; the two boolean callbacks report the foreground state
 * and whether a voice recognition can be started, while a module is connected.
 */
public interface AutomotiveModuleConnectionListener {

    /**
     * Event when the automotive is ready
     */
    void onModuleConnected();

    /**
     * Event when the app goes to or leaves the foreground while a module is connected
     * @param inForeground foreground state of the app
     */
    void onForegroundChanged(boolean inForeground);

    /**
     * Event when the connected module can, or can no longer, start a voice recognition
     * @param canStartRecognition recognition availability
     */
    void onRecognitionAvailabilityChanged(boolean canStartRecognition);

    /**
     * Event when the automotive is not ready anymore
     */
    void onModuleDisconnected();
}
