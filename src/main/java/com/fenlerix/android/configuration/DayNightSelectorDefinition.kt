package com.fenlerix.android.configuration

import app.daynight.DayNightSelector
import app.daynight2.SunBasedDayNightMode
import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Day and night from the sun's height at the current position, run in the application's scope.
 */
internal object DayNightSelectorDefinition : Function2<Scope, DefinitionParameters, DayNightSelector> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DayNightSelector =
        SunBasedDayNightMode(scope.get(), (scope.androidApplication() as CoyoteApplication).appScope)
}
