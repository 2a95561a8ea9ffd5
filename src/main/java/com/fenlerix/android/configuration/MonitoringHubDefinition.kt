package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.route.RouteController
import telemetry.MonitoringHub

internal object MonitoringHubDefinition : (Scope, DefinitionParameters) -> MonitoringHub {
    override fun invoke(scope: Scope, it: DefinitionParameters): MonitoringHub {
        // The cast throws ClassCastException unless the result of androidApplication() is a CoyoteApplication.
        val app = scope.androidApplication() as CoyoteApplication
        // The declared RouteController type tells scope.get() which binding to resolve.
        val routeController: RouteController = scope.get()
        // Resolved but not handed to the hub
        scope.get<GeneralSettingsRepository>()
        return MonitoringHub(app, routeController)
    }
}
