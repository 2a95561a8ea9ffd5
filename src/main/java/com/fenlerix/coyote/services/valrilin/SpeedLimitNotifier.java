/*
 * Takes a speed limit in km/h and returns an integer result.
 */
package com.fenlerix.coyote.services.valrilin;

public interface SpeedLimitNotifier {

    /**
     * Notifies speed limit
     */
    int notifySpeedLimit(int speedLimitKmHour);
}
