package com.fenlerix.android.bluetooth.sco;

/** Opens and closes the Bluetooth SCO audio link that sounds are played through during a call. */
public interface ScoBluetoothManager {

    /** Whether the link was asked for and not yet stopped. */
    boolean isActive();

    /** Asks for the link; the listener is told when it is connected or lost. */
    void start(ScoListener listener);

    void stop();

    interface ScoListener {

        void onScoConnected();

        void onScoDisconnected();
    }
}
