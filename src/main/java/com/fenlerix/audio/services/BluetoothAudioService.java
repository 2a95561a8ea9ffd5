/*
 * Answers Bluetooth state queries; focus requests use the headset check to choose a stream.
 */
package com.fenlerix.audio.services;

public interface BluetoothAudioService {

    boolean isConnected();

    boolean isA2dpConnected();

    boolean isBluetoothOn();

    boolean isScoAvailable();

    boolean isHeadsetConnected();

}
