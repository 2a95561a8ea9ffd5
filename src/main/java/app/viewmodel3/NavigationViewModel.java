/*
 * Data-binding view model that stores the latest battery state. On each change, it notifies only
 * the binding property ids tied to the aspects that differ from the previous state.
 */
package app.viewmodel3;

import androidx.databinding.BaseObservable;

import battery2.BatteryState;
import battery.source.BatteryStateSource;

public final class NavigationViewModel extends BaseObservable implements BatteryStateSource.BatteryStateListener {

    /**
     * Starts from a default BatteryState, so the first update is compared against it rather than
     * against null.
     */
    private BatteryState state = new BatteryState();

    @Override
    public final void onBatteryStateChanged(BatteryState batteryState) {
        BatteryState oldValue = state;
        state = batteryState;

        if (oldValue.levelChanged(batteryState)) {
            notifyPropertyChanged(680);
            notifyPropertyChanged(87);
        }
        if (oldValue.statusChanged(state)) {
            notifyPropertyChanged(88);
            // Id 90 is notified for both status and charging changes, so it may fire twice in one
            // update.
            notifyPropertyChanged(90);
        }
        if (oldValue.chargingChanged(state)) {
            notifyPropertyChanged(89);
            notifyPropertyChanged(90);
        }
        if (oldValue.pluggedChanged(state)) {
            notifyPropertyChanged(86);
        }
    }
}
