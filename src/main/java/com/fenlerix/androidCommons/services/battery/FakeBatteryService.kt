/*
 * Simulates battery changes on a Timer thread and pushes each new status to the registered
 * listeners.
 */
package com.fenlerix.androidCommons.services.battery

import com.fenlerix.coyote.model.battery.BatteryStatusModel
import com.fenlerix.coyote.services.battery.BatteryService
import com.fenlerix.coyote.services.battery.BatteryStatus
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList
import java.util.Timer
import java.util.TimerTask

internal class FakeBatteryService : BatteryService {
    override var batteryStatus: BatteryStatusModel
    private val listeners: MutableList<BatteryService.BatteryServiceListener>

    private var lowBattery: Boolean = false


    /**
     * The first tick runs 10 s after construction and then every 5 s. Each tick flips lowBattery,
     * builds a new BatteryStatusModel from the current one, sets its status and notifies listeners
     * on the timer thread. The status alternates, and the first tick sets OKAY.
     */
    init {
        // Listeners are held in a UniqueSafelyIterableArrayList. add and remove may be called on
        // other threads while notifyListeners iterates.
        listeners = UniqueSafelyIterableArrayList()
        batteryStatus = BatteryStatusModel()
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                batteryStatus = BatteryStatusModel(batteryStatus)
                lowBattery = !lowBattery
                batteryStatus.setStatus(
                    if (lowBattery) BatteryStatus.OKAY else BatteryStatus.LOW)
                notifyListeners()
            }
        }
        timer.schedule(task, 10000, 5000)
    }

    override fun addListener(listener: BatteryService.BatteryServiceListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: BatteryService.BatteryServiceListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners() {
        for (listener in listeners) {
            listener.onBatteryStatusChanged(batteryStatus)
        }
    }

}
