package battery

import battery.source.BatteryStateSource
import battery2.BatteryState
import io.reactivex.m_2
import io.reactivex.subjects.a_2

class BatteryChargingStatus(batteryService: BatteryStateSource): FlagSource {
    private val chargingSubject = a_2.d<Boolean>()
    /**
     * Seeded from the state at construction, so the first callback emits only if charging differs
     * from it.
     */
    private var charging: Boolean = batteryService.state.isCharging

    init {
        batteryService.addListener(object  : BatteryStateSource.BatteryStateListener{
            override fun onBatteryStateChanged(batteryStateModel: BatteryState) {
                // Emits only on transitions; repeated callbacks with an unchanged state send
                // nothing.
                if (charging != batteryStateModel.isCharging) {
                    charging = batteryStateModel.isCharging
                    chargingSubject.onNext(charging)
                }
            }
        })
    }

    override fun observeCharging(): m_2<Boolean> = chargingSubject
}
