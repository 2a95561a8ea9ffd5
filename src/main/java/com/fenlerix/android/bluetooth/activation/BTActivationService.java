package com.fenlerix.android.bluetooth.activation;

/**
 * Bluetooth activation service: tells its listeners when Bluetooth is switched on or off.
 */
public interface BTActivationService {

    /**
     * Implemented by the Bluetooth services (bond, discovery, A2DP, HSP) that follow the
     * activation state.
     */
    interface BTActivationServiceListener {
    }
}
