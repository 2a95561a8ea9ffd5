/*
 * Base bond facade that handles bond-state-change broadcasts. It wraps the reported device in a
 * BTDevice and builds a text description of the new bond state. Broadcasts with any other action
 * are ignored.
 */
package com.fenlerix.android.bluetooth.bond;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlerix.android.bluetooth.device.BTDevice;
import com.fenlerix.android.bluetooth.device.BTDeviceFactory;

abstract class AbstractAndroidBTBondFacade extends BroadcastReceiver implements BTBondFacade {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)){
            // If the extra is missing, the default of -1 matches none of the bond constants and is
            // labelled UNKNOWN.
            final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
            final BluetoothDevice extraDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            BTDevice btDevice = BTDeviceFactory.create(extraDevice);
            StringBuilder stateStrBuilder = new StringBuilder();
            stateStrBuilder.append("BTDevice ").append(btDevice).append(" changed to ");
            switch (state) {
                case BluetoothDevice.BOND_BONDED:
                    stateStrBuilder.append("BOND_BONDED");
                    break;
                case BluetoothDevice.BOND_BONDING:
                    stateStrBuilder.append("BOND_BONDING");
                    break;
                case BluetoothDevice.BOND_NONE:
                    stateStrBuilder.append("BOND_NONE");
                    break;
                default:
                    stateStrBuilder.append("UNKNOWN");
                    break;
            }
            stateStrBuilder.toString();
            throw null;
        }

    }
}
