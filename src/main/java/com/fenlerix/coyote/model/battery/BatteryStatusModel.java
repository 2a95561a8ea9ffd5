/*
 * Mutable snapshot of battery state: a status, plugged, charging and low-power flags, and level,
 * temperature and voltage readings, all filled through setters. The copy constructor duplicates
 * every field into a separate snapshot. The is*Changed methods compare the current state with such
 * an earlier snapshot field by field, covering only status, charging, level and plugged.
 */
package com.fenlerix.coyote.model.battery;

import com.fenlerix.coyote.services.battery.BatteryStatus;

public class BatteryStatusModel {

    private BatteryStatus status = BatteryStatus.OKAY;
    private boolean plugged = false;
    private boolean charging = false;
    private boolean lowPower = false;
    /**
     * -1 marks level, temperature and voltage as not yet set. A level going from -1 to 80 makes
     * isLevelChanged true.
     */
    private int level = -1;
    private int temperature = -1;
    private int voltage = -1;

    public BatteryStatusModel() {
    }

    public BatteryStatusModel(BatteryStatusModel batteryStatusModel) {
        this.status = batteryStatusModel.status;
        this.plugged = batteryStatusModel.plugged;
        this.charging = batteryStatusModel.charging;
        this.lowPower = batteryStatusModel.lowPower;
        this.level = batteryStatusModel.level;
        this.temperature = batteryStatusModel.temperature;
        this.voltage = batteryStatusModel.voltage;
    }

    public int getLevel() {
        return level;
    }

    public int getVoltage() {
        return voltage;
    }

    public int getTemperature() {
        return temperature;
    }

    /**
     * previousState must not be null in every change check, since its fields are read directly.
     * Status is compared by reference with !=.
     */
    public boolean isStatusChanged(BatteryStatusModel previousState) {
        return this.status != previousState.status;
    }

    public boolean isCharging() {
        return charging;
    }

    public boolean isChargingChanged(BatteryStatusModel previousState) {
        return this.charging != previousState.charging;
    }

    public boolean isLevelChanged(BatteryStatusModel previousState) {
        return this.level != previousState.level;
    }

    public boolean isPlugged() {
        return plugged;
    }

    public boolean isPluggedChanged(BatteryStatusModel previousState) {
        return this.plugged != previousState.plugged;
    }

    public void setStatus(BatteryStatus status) {
        this.status = status;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public void setLowPower(boolean lowPower) {
        this.lowPower = lowPower;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPlugged(boolean plugged) {
        this.plugged = plugged;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }



}
