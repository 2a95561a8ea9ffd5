/*
 * Keeps the last battery status from the battery service and compares each new one with it, aspect
 * by aspect, so only the binding ids for the changed groups are notified.
 */
package com.fenlerix.androidCommons.viewModel.battery;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.model.battery.BatteryStatusModel;
import com.fenlerix.coyote.services.battery.BatteryService;

public class LowBatteryViewModel extends BaseObservable implements BatteryService.BatteryServiceListener  {

    /**
     * Starts as a default model so the first update has an old status to compare against.
     */
    private BatteryStatusModel batteryStatus = new BatteryStatusModel();

    @Override
    public void onBatteryStatusChanged(BatteryStatusModel batteryStatus) {
        BatteryStatusModel old = this.batteryStatus;
        this.batteryStatus = batteryStatus;
        if (old.isLevelChanged(this.batteryStatus)) {
            notifyPropertyChanged(674);
            notifyPropertyChanged(88);
        }
        // Id 91 is notified by both the status and the plugged branches, so one update can fire it
        // twice.
        if (old.isStatusChanged(this.batteryStatus)) {
            notifyPropertyChanged(89);
            notifyPropertyChanged(91);
        }
        if (old.isPluggedChanged(this.batteryStatus)) {
            notifyPropertyChanged(90);
            notifyPropertyChanged(91);
        }
        if (old.isChargingChanged(this.batteryStatus)) {
            notifyPropertyChanged(87);
        }
    }

}
