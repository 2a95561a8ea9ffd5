/*
 * Koin definition that supplies a FlagSource by wrapping the BatteryStateSource resolved from the
 * scope in a BatteryChargingStatus; the definition parameters are unused.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import battery.BatteryChargingStatus
import battery.FlagSource
import battery.source.BatteryStateSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object BatteryChargingStatusFactory : Function2<Scope, DefinitionParameters, FlagSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FlagSource {
        return BatteryChargingStatus(batteryService = p1.get<BatteryStateSource>())
    }
}
