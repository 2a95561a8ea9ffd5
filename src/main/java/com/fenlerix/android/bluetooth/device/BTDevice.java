package com.fenlerix.android.bluetooth.device;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device as the app reports it: its address.
 */
public class BTDevice {

    private final BluetoothDevice device;

    BTDevice(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public String toString() {
        return device == null ? "null" : device.getAddress();
    }
}
