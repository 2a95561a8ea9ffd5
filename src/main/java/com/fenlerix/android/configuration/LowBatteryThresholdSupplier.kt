package com.fenlerix.android.configuration

import asset.copy.ActionTask
import com.fenlerix.android.jump.service.ProfileConfigManager
import org.koin.core.scope.Scope

class LowBatteryThresholdSupplier(private val scope: Scope) : ActionTask<Int> {
    /**
     * Returns the threshold percentage below which we consider the device to be running low on battery.
     */
    override fun execute(): Int {
        // ProfileConfigManager is looked up and the threshold read on every call; nothing is
        // cached.
        return scope.get<ProfileConfigManager>().appProfile.lowBatteryPercentageThreshold
    }
}
