package com.fenlerix.android.service.sound;

/**
 * Interface offering ability to check audio state for different audio output.
 */
public interface BluetoothAudioService {
    /**
     * Checks if bluetooth is enabled on device.
     * @return a boolean value which represents enabled status.
     */
    boolean isEnabled();

    /**
     * Checks if the normal headset is available. Bluetooth headset must not be counted in this case.
     * @return a boolean value which represents headset available status.
     */
    boolean isHeadsetAvailable();

    /**
     * Checks if bluetooth headset is connected.
     * @return a boolean value which represents bluetooth headset connection.
     */
    boolean isConnected();

    /**
     * Checks if bluetooth headset is connected and SCO mode is enabled.
     * @return a boolean value which represents SCO on status.
     */
    boolean isScoOn();

    /**
     * Checks if bluetooth headset is connected and A2DP is enabled (for instance music is played via headset).
     * @return a boolean value which represents A2DP on status.
     */
    boolean isA2dpOn();
}
