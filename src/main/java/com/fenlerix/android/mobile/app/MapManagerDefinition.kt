/*
 * Assembles the MapManager as a MapOperationManager whose offline-maps service is a chain of
 * wrappers: an OfflineMapsWrapper backed by an AppConfigUpdater, then wrapped in
 * VersionTrackingOfflineMapsService.
 */
package com.fenlerix.android.mobile.app

import analytics.tracking.VersionTrackingOfflineMapsService
import appconfig.AppConfigUpdater
import appconfig.OfflineMapsWrapper
import com.fenlerix.android.app.CoyoteApplication
import app.map.offline2.MapManager
import app.map.offline2.MapOperationManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tracking.TrackingService

internal object MapManagerDefinition : Function2<Scope, DefinitionParameters, MapManager> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): MapManager {
        // The cast throws ClassCastException unless the scope's application is a
        // CoyoteApplication; valriLin is read from it when the definition runs.
        val appConfigUpdater = AppConfigUpdater((scope.androidApplication() as CoyoteApplication).valriLin, scope.get())
        // Only the TrackingService lookup names its type; the other scope lookups here are
        // inferred from the constructor parameter types.
        val mapManager = MapOperationManager(
            VersionTrackingOfflineMapsService(
                OfflineMapsWrapper(
                    scope.get(),
                    appConfigUpdater
                )
            ),
            scope.get(),
            scope.get<TrackingService>()
        )
        return mapManager
    }
}
