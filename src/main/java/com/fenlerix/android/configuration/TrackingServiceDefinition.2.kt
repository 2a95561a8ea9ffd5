package com.fenlerix.android.configuration

import com.fenlerix.android.tracking.TrackingManager
import com.fenlerix.android.tracking.TrackingService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Hands out the TrackingManager proxy, so callers only see the TrackingService interface.
 */
internal object TrackingServiceDefinition : Function2<Scope, DefinitionParameters, TrackingService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackingService {
        return TrackingManager.getProxy()
    }
}
