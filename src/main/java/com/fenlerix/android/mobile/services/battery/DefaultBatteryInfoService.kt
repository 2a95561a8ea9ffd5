/*
 * Turns battery service callbacks into a stream of charging flags, emitting only when the plugged
 * state actually flips.
 */
package com.fenlerix.android.mobile.services.battery

import com.fenlerix.coyote.model.battery.BatteryStatusModel
import com.fenlerix.coyote.services.battery.BatteryService

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Default implementation of the battery info service
 */
class DefaultBatteryInfoService(batteryService: BatteryService) : BatteryInfoService {
    /**
     * BehaviorSubject replays its latest value to new subscribers. Nothing is emitted at
     * construction, so subscribers receive nothing until the first change.
     */
    private val batterySubject = BehaviorSubject.create<Boolean>()
    private val chargingObservable : Observable<Boolean> = batterySubject
    /**
     * Seeded from the current status, so a first callback with an unchanged plugged state is not
     * emitted.
     */
    private var charging = batteryService.batteryStatus.isPlugged

    init {
        batteryService.addListener(object : BatteryService.BatteryServiceListener {
            override fun onBatteryStatusChanged(batteryStatusModel: BatteryStatusModel) {
                // Example: current false, then callbacks true, true, false emit true once, then
                // false.
                if (charging != batteryStatusModel.isPlugged) {
                    charging = batteryStatusModel.isPlugged
                    batterySubject.onNext(charging)
                }
            }
        })
    }

    override fun observeCharging(): Observable<Boolean> {
        return chargingObservable
    }
}
