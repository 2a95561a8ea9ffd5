package com.fenlerix.coyote.automotive;

/**
 * This class will interact with an external automotive device
 */
public interface AutomotiveModuleController {

    /**
     * Is the module's option on before the user chose
     */
    boolean isEnabledByDefault();

    /**
     * Is the module ready
     */
    boolean isAvailable();

    /**
     * Is the module connected to its device
     */
    boolean isConnected();

    /**
     * Can the connected device be used by touch
     */
    boolean isTouchAvailable();

    /**
     * Is the connected device driving (rather than parked)
     */
    boolean isDriving();

    /**
     * Take the device's audio for the app's sounds
     */
    void gainAudioContext();

    /**
     * Give the device's audio back
     */
    void releaseAudioContext();

    /**
     * Check the user's option for the module again
     */
    void refreshOptionState();

    /**
     * Leave the device
     */
    void stop();

    /**
     * Add listener to react on the manager events
     */
    void addConnectionListener(AutomotiveModuleConnectionListener connectionStatusListener);

    /**
     * May the app show its display while the module is activated: a module that mirrors the
     * phone leaves it shown
     */
    default boolean allowsDisplay() {
        return true;
    }

    /**
     * May the app play sound while the module is activated: a module that plays through the
     * phone's audio leaves it on
     */
    default boolean allowsSound() {
        return true;
    }

    /**
     * Interact with the automotive system to enable, disable or reset a presentation: a module
     * whose device shows the phone's own screen has none of its own
     */
    default void launch() {
    }

    default void close() {
    }

    default void reset() {
    }

    /**
     * Separate from the top-level AutomotiveModuleConnectionListener of the same name. Inside this
     * interface the simple name resolves to this member type, so addConnectionListener takes the
     * nested listener.
     */
    interface AutomotiveModuleConnectionListener {

        /**
         * Connect and disconnect pass the module itself, so one listener can follow several
         * controllers.
         */
        void onModuleConnected(AutomotiveModuleController module);

        void onDrivingModeChanged(boolean driveMode);

        void onTouchAvailabilityChanged(boolean touchAvailability);

        void onModuleDisconnected(AutomotiveModuleController module);
    }

}
