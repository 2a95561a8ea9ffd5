/*
 * Supplies the DayNightSource as a UIDayNightModeService built over the DayNightModeSource and
 * ActivityHost resolved from the scope.
 */
package com.fenlerix.android.mobile.app

import app.activity.ActivityHost
import app.daynight.DayNightSource
import com.fenlerix.android.service.daynightmode.UIDayNightModeService
import com.fenlerix.coyote.services.dayNight.DayNightModeSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DayNightModeServiceFactory : (Scope, DefinitionParameters) -> DayNightSource {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DayNightSource {
        // A new service is created on each invocation; whether callers share it depends on how
        // this definition is registered.
        return UIDayNightModeService(
                scope.get<DayNightModeSource>(),
                scope.get<ActivityHost>()
        )
    }
}
