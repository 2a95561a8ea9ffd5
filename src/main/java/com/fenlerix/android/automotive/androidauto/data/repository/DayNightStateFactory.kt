/*
 * Koin definition that provides DayNightState as a CarContextDayNightService bound to the car
 * context looked up from the scope.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import carcontext.carContext
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.CarContextDayNightService
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.DayNightState
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object DayNightStateFactory : Function2<Scope, DefinitionParameters, DayNightState> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DayNightState {
        // The definition parameters in p2 are ignored, so callers cannot supply a different
        // context here.
        return CarContextDayNightService(carContext = p1.carContext())
    }
}
