package com.fenlerix.android.bluetooth.connection.a2dp;

/**
 * Bluetooth audio (A2DP) profile service (CoyoteBTA2DPService).
 */
public interface BTA2DPService {

    /**
     * Implemented by the connection service, which follows the A2DP profile.
     */
    interface BTA2DPServiceListener {
    }
}
