/*
 * Koin definition that builds the alerting API as a DefaultLibAlertingService rooted at the
 * application's alerts directory. Before returning it, the definition wires a location bridge and
 * a service-binding listener to that same instance.
 */
package com.fenlerix.android.configuration

import app.core.AlertingApi
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.alerting.DefaultLibAlertingService
import com.fenlerix.android.service.alerting.PositioningLocationBridge
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Throws ClassCastException if the running application is not a CoyoteApplication. The four get()
 * calls resolve by the service constructor's parameter types.
 */
val AlertingApiDefinition: Scope.(DefinitionParameters) -> AlertingApi = {
    val application = androidApplication() as CoyoteApplication
    DefaultLibAlertingService(
        application.storagePaths.alertsDir.absolutePath,
        application.applicationContext,
        get(),
        get(),
        get(),
        get()
    ).also {
        // Runs inside also, so the bridge receives the fully constructed service before the
        // definition returns it.
        PositioningLocationBridge(get(), it)
        // Registers the same instance the definition returns as a service-binding listener on the
        // application.
        application.addServiceBindingListener(it)
    }
}
