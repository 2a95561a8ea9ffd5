/*
 * Provides the GeoContentRepository as a MergedSpeedLimitRepository that combines two speed-limit
 * sources: a legacy HERE-backed repository and a GeoContent-backed one, each pulling its
 * collaborators from the Koin scope through named arguments.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.speedlimit.services.GeoContentSpeedLimitRepository
import com.fenlerix.android.speedlimit.services.MergedSpeedLimitRepository
import com.fenlerix.coyote.maps.here.services.speedlimit.LegacyHereSpeedLimitRepository
import repository.GeoContentRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MergedSpeedLimitRepositoryDefinition : Function2<Scope, DefinitionParameters, GeoContentRepository> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GeoContentRepository {
        // Built first into a local so it can be passed as the merged repository's second argument;
        // it needs an initializer service, positioning and tracking.
        val geoContentSpeedLimitRepository = GeoContentSpeedLimitRepository(
            speedLimitInitializerService = scope.get(),
            positioningService = scope.get(),
            trackingService = scope.get()
        )
        // Argument order matters because the constructor takes them positionally: the legacy
        // repository goes first and the GeoContent one second.
        return MergedSpeedLimitRepository(
            LegacyHereSpeedLimitRepository(
                positioningService = scope.get(),
                mapEngineLifecycleObservable = scope.get(),
                speedLimitServiceInitializer = scope.get()
            ),
            geoContentSpeedLimitRepository
        )
    }

}
