/*
 * Supplies GpsStateService as a GpsStateServiceImpl built around a new NotificationGenerator,
 * whose single constructor argument is resolved from the scope by inferred type.
 */
package com.fenlerix.android.configuration

import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.android.service.GpsStateServiceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object GpsStateServiceDefinition : (Scope, DefinitionParameters) -> GpsStateService {
    override fun invoke(scope: Scope, it: DefinitionParameters): GpsStateService {
        return GpsStateServiceImpl(
                NotificationGenerator(scope.get())
        )
    }
}
