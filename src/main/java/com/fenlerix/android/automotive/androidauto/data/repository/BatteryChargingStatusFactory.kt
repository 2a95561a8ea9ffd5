package com.fenlerix.android.automotive.androidauto.data.repository

import battery.BatteryChargingStatus
import battery.FlagSource
import battery.source.BatteryStateSource
import org.koin.core.scope.Scope
import zt.a_2

object BatteryChargingStatusFactory : Function2<Scope, a_2, FlagSource> {
    override fun invoke(p1: Scope, p2: a_2): FlagSource {
        // The battery state source is resolved from the scope, so it must be registered there
        // first.
        return BatteryChargingStatus(batteryStateSource = p1.get<BatteryStateSource>())
    }
}
