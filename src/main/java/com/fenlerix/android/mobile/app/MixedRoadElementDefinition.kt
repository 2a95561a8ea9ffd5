/*
 * Exposes a PositionStateSource as a MixedRoadElementService that holds two road-element services,
 * a GeoContent one and a HERE one passed as secondaryService; both are created here, with
 * dependencies from the Koin scope.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.geocontent.GeoContentRoadElementService
import com.fenlerix.android.geocontent.MixedRoadElementService
import com.fenlerix.coyote.maps.here.services.roadelement.HereRoadElementService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.position.speed.PositionStateSource

internal object MixedRoadElementDefinition : Function2<Scope, DefinitionParameters, PositionStateSource> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PositionStateSource {
        // Both inner services are fresh instances made only for this object; named arguments keep
        // apart the GeoContent service and the HERE secondaryService.
        return MixedRoadElementService(
            geoContentRoadElementService = GeoContentRoadElementService(
                speedLimitRepository = scope.get(),
                speedLimitApiInitializerService = scope.get()
            ),
            secondaryService = HereRoadElementService(
                speedLimitServiceInitializer = scope.get(),
                mapEngineLifecycleObservable = scope.get()
            )
        )
    }
}
