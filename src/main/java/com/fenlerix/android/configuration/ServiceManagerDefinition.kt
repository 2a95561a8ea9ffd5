package com.fenlerix.android.configuration

import app.service.ServiceManager
import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ServiceManagerDefinition : (Scope, DefinitionParameters) -> ServiceManager {

    override fun invoke(scope: Scope, it: DefinitionParameters): ServiceManager {
        // The cast throws ClassCastException unless the result of androidApplication() is a CoyoteApplication.
        val application = scope.androidApplication() as CoyoteApplication
        // The application supplies the engine and system version and also acts as the boss. The
        // other four arguments come from the scope.
        return ServiceManager(
            engine = application.engine,
            boss = application,
            systemVersion = application.systemVersion,
            serviceLifecycleObserver = scope.get(),
            shutdownListener = scope.get(),
            diChain = scope.get(),
            profileConfigManager = scope.get())
    }
}
