package com.fenlerix.android.configuration

import battery.source.BatteryStateSource
import com.fenlerix.androidCommons.services.battery.DefaultBatteryService
import org.koin.core.scope.Scope
import zt.a_2

/**
 * Builds the battery state source; the parameters argument is ignored and everything comes from
 * the scope.
 */
object BatteryStateSourceDefinition : Function2<Scope, a_2, BatteryStateSource> {
    // The scope supplies the Application instance
    override fun invoke(scope: Scope, parameters: a_2): BatteryStateSource =
        DefaultBatteryService(com.google.firebase.a_2.g(scope), LowBatteryThresholdSupplier(scope))
}
