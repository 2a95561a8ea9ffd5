/*
 * Exposes the battery charging flag as an Observable. The listener added at construction emits
 * only when isCharging differs from the cached value, and the BehaviorSubject replays the latest
 * emitted change to new observers.
 */
package battery

import battery.source.BatteryStateSource
import battery2.BatteryState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class BatteryChargingStatus(batteryService: BatteryStateSource): FlagSource {
    private val chargingSubject = BehaviorSubject.create<Boolean>()
    /**
     * Seeded from the current state but never emitted, so observers receive nothing until the
     * first change.
     */
    private var charging: Boolean = batteryService.state.isCharging

    init {
        batteryService.addListener(object  : BatteryStateSource.BatteryStateListener{
            override fun onBatteryStateChanged(batteryStateModel: BatteryState) {
                if (charging != batteryStateModel.isCharging) {
                    charging = batteryStateModel.isCharging
                    chargingSubject.onNext(charging)
                }
            }
        })
    }

    override fun observe(): Observable<Boolean> = chargingSubject
}
