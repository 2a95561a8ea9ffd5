/*
 * Creates BTDevice wrappers around Android Bluetooth devices; the BTDevice constructor is
 * package-private, so other packages must go through create.
 */
package com.fenlerix.android.bluetooth.device;

import android.bluetooth.BluetoothDevice;

/**
 * Wraps Android's Bluetooth devices.
 */
public final class BTDeviceFactory {

    private BTDeviceFactory() {
    }

    public static BTDevice create(BluetoothDevice device) {
        return new BTDevice(device);
    }
}
