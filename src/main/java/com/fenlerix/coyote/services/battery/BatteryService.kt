package com.fenlerix.coyote.services.battery

import com.fenlerix.coyote.model.battery.BatteryStatusModel

/**
 * Offers both a direct read of batteryStatus and pushed updates; a registered listener keeps
 * receiving updates until removeListener is called.
 */
interface BatteryService {

    /**
     * Get device battery status
     */
    val batteryStatus: BatteryStatusModel

    /**
     * Register a [BatteryServiceListener] listener to this service
     */
    fun addListener(listener: BatteryServiceListener)

    /**
     * Unregister a [BatteryServiceListener] listener to this service
     */
    fun removeListener(listener: BatteryServiceListener)

    /**
     * Listener interface used to push new [BatteryStatusModel] to register listeners
     */
    interface BatteryServiceListener {
        // Receives the new status model on each change.
        fun onBatteryStatusChanged(batteryStatus: BatteryStatusModel)
    }

}
