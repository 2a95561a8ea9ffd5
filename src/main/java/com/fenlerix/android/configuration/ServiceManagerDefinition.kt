package com.fenlerix.android.configuration

import app.service.CreatedEngine
import app.service.ServiceManager
import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ServiceManagerDefinition : (Scope, DefinitionParameters) -> ServiceManager {

    override fun invoke(scope: Scope, it: DefinitionParameters): ServiceManager {
        // The cast throws ClassCastException unless the application is a CoyoteApplication. The
        // engine starts in its created state; the other four arguments come from the scope.
        val application = scope.androidApplication() as CoyoteApplication
        return ServiceManager(
            application.appConfiguration,
            application,
            scope.get(),
            scope.get(),
            scope.get(),
            CreatedEngine(),
            scope.get())
    }
}
