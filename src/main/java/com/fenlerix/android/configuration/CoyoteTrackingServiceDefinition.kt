package com.fenlerix.android.configuration

import com.fenlerix.android.service.tracking.ProxyTrackingService
import com.fenlerix.coyote.services.tracking.TrackingService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The core's tracking service: hands each known event and property on to the app's Tracker.
 */
internal object CoyoteTrackingServiceDefinition : Function2<Scope, DefinitionParameters, TrackingService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackingService =
        ProxyTrackingService()
}
