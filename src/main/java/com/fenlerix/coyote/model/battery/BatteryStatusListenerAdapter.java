/*
 * Implements every battery callback as an empty final method, so an instance ignores all battery
 * events. A subclass cannot override any of these callbacks and can only add new members.
 */
package com.fenlerix.coyote.model.battery;

import com.fenlerix.coyote.services.battery.BatteryStatus;

/**
 * Adapter battery listener.
 */
public class BatteryStatusListenerAdapter implements BatteryStatusListener {
    @Override
    public final void onBatteryStatusChanged(BatteryStatus status) {

    }

    @Override
    public final void onChargingChanged(boolean isCharging) {

    }

    @Override
    public final void onPluggedChanged(boolean planState) {

    }

    @Override
    public final void onLevelChanged(int level) {

    }

    @Override
    public final void onTemperatureChanged(int temperature) {

    }

    @Override
    public final void onVoltageChanged(int voltage) {

    }
}
