package com.fenlerix.coyote.model.bluetooth;

/**
 * Callback fired when the Bluetooth status changes; it carries no arguments.
 */
public interface BluetoothStatusListener {

    void onBluetoothStatusChanged();

}
