/*
 * Supplies the FeatureModule singleton that MapModuleDeclaration registers, building an
 * AutoMapManagerProvider from eight dependencies resolved out of the Koin scope.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import app.animation4.FloatInterpolator
import app.automap.AutoMapManagerProvider
import app.automap.FeatureModule
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import density.CcpDensityService
import app.map.core.MapController
import app.map.core.MapLifecycleOwner
import app.map.type.MapTypeSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.position.speed.PositionService
import app.routes.listeners.LifecycleListener

internal object MapModuleDefinition1: (Scope, DefinitionParameters) -> FeatureModule {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeatureModule {
        // Arguments are positional, so their order must match the constructor. Each one is looked
        // up by class alone, with no qualifier and no parameters, and the incoming parameters are
        // ignored. If any of the eight has no matching definition, Koin's get throws when this
        // single is created.
        return AutoMapManagerProvider(
                scope.get(PositionService::class, null, null),
                scope.get(LifecycleListener::class, null, null),
                scope.get(CcpDensityService::class, null, null),
                scope.get(FloatInterpolator::class, null, null),
                scope.get(MapController::class, null, null),
                scope.get(MapConfigurationService::class, null, null),
                scope.get(MapLifecycleOwner::class, null, null),
                scope.get(MapTypeSource::class, null, null)
        )
    }
}
