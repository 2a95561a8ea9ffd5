/*
 * Supplies TrackingService as an AnalyticsTracker that combines a TrackingManager with the
 * application configuration.
 */
package com.fenlerix.android.configuration

import analytics.tracking.AnalyticsTracker
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.tracking.TrackingManager
import tracking.TrackingService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * TrackingManager must be registered in the container or get fails. The cast throws if the
 * application is not a CoyoteApplication.
 */
val TrackingServiceDefinition: Scope.(DefinitionParameters) -> TrackingService = {
    val trackingManager = get<TrackingManager>()
    val application = androidApplication() as CoyoteApplication
    AnalyticsTracker(trackingManager, application.applicationConfiguration)
}
