/*
 * Koin definition that supplies the battery state source as a DefaultBatteryService bound to the
 * Android Application.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import battery.source.BatteryStateSource
import com.fenlerix.androidCommons.services.battery.DefaultBatteryService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The low-battery threshold supplier is handed the whole scope rather than an already resolved
 * value.
 */
object BatteryStateSourceDefinition : Function2<Scope, DefinitionParameters, BatteryStateSource> {
    // The scope supplies the Application instance
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BatteryStateSource =
        DefaultBatteryService(scope.androidApplication(), LowBatteryThresholdSupplier(scope))
}
