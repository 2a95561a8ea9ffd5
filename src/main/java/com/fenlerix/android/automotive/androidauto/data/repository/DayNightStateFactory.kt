package com.fenlerix.android.automotive.androidauto.data.repository

import carcontext.getCarContext
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.CarContextDayNightService
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.DayNightState
import org.koin.core.scope.Scope
import zt.a_2

object DayNightStateFactory : Function2<Scope, a_2, DayNightState> {
    override fun invoke(p1: Scope, p2: a_2): DayNightState {
        // Day/night state is read through the car context from the scope, so the scope must
        // provide one.
        return CarContextDayNightService(carContext = p1.getCarContext())
    }
}
