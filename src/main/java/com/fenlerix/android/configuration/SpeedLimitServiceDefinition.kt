/*
 * Supplies the SpeedLimitService as a DefaultSpeedLimitService whose three dependencies, one
 * wrapped in a NotificationGenerator, all come from the container.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.speedlimit.DefaultSpeedLimitService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService

internal object SpeedLimitServiceDefinition : Function2<Scope, DefinitionParameters, SpeedLimitService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SpeedLimitService {
        // Each get infers its type from the parameter it fills, so reordering or retyping those
        // constructor parameters changes what Koin looks up.
        return DefaultSpeedLimitService(NotificationGenerator(scope.get(),),scope.get(),scope.get())
    }
}
