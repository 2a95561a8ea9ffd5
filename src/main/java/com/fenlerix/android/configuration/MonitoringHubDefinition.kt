package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.google.firebase.a_2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.route.RouteController
import telemetry.MonitoringHub

internal object MonitoringHubDefinition : (Scope, DefinitionParameters) -> MonitoringHub {
    override fun invoke(scope: Scope, it: DefinitionParameters): MonitoringHub {
        // The cast throws ClassCastException unless the result of a_2.g is a CoyoteApplication.
        val app = a_2.g(scope) as CoyoteApplication
        // The declared RouteController type tells scope.get() which binding to resolve.
        val routeController: RouteController = scope.get()
        // Resolved but not handed to the hub
        scope.get<GeneralSettingsRepository>()
        return MonitoringHub(app, routeController)
    }
}
