package com.fenlerix.coyote.model.battery;

import com.fenlerix.coyote.services.battery.BatteryStatus;

/**
 * Listen battery levels.
 */

public interface BatteryStatusListener {

    /**
     * A callback when battery status changed.
     *
     * @param status battery status
     */
    void onBatteryStatusChanged(BatteryStatus status);

    /**
     * A callback when charging status changed.
     *
     * @param isCharging is charging
     */
    void onChargingChanged(boolean isCharging);

    /**
     * A callback when plugged status changed.
     *
     * @param planState plugged state
     */
    void onPluggedChanged(boolean planState);

    /**
     * A callback when battery level changed.
     *
     * @param level battery level
     */
    void onLevelChanged(int level);

    /**
     * A callback when temperature changed.
     *
     * @param temperature battery temperature
     */
    void onTemperatureChanged(int temperature);

    /**
     * A callback when voltage changed.
     *
     * @param voltage battery voltage
     */
    void onVoltageChanged(int voltage);
}
