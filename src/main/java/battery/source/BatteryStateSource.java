/*
 * Exposes a battery state snapshot, plus registration and removal of listeners that receive
 * state-change callbacks.
 */
package battery.source;

import battery2.BatteryState;

public interface BatteryStateSource {

    BatteryState getState();

    void addListener(BatteryStateListener listener);

    void removeListener(BatteryStateListener listener);

    interface BatteryStateListener {
        void onBatteryStateChanged(BatteryState state);
    }
}
