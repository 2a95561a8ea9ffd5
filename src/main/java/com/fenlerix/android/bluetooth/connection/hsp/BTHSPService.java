package com.fenlerix.android.bluetooth.connection.hsp;

/**
 * Bluetooth headset (HSP) profile service (CoyoteBTHSPService).
 */
public interface BTHSPService {

    /**
     * Implemented by the connection service, which follows the HSP profile.
     */
    interface BTHSPServiceListener {
    }
}
