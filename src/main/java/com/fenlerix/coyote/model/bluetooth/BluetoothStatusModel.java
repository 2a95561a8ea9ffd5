package com.fenlerix.coyote.model.bluetooth;

/**
 * Mutable holder of two Bluetooth flags, whether Bluetooth is enabled and whether it is connected.
 * Both start false and change only through their setters.
 */
public class BluetoothStatusModel {

    private boolean enabled = false;
    private boolean connected = false;

    public BluetoothStatusModel() {
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
