package com.fenlerix.coyote.services.bluetooth;

import com.fenlerix.coyote.model.bluetooth.BluetoothStatusListener;
import com.fenlerix.coyote.model.bluetooth.BluetoothStatusModel;

/**
 * <p>Takes care of interacting with the model of the state
 * of an external equipment connection</p>
 */
public interface BluetoothService {

    /**
     * Adds a listener to the bluetooth state model.
     * @param listener listener to be added
     */
    void addListener(BluetoothStatusListener listener);

    /**
     * Removes an already added listener
     * @param listener the previously added listener to the model
     */
    void removeListener(BluetoothStatusListener listener);

    /**
     * @return a representation of bluetooth equipment connection status
     */
    BluetoothStatusModel getStatusModel();

}
