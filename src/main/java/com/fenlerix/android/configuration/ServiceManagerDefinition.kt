package com.fenlerix.android.configuration

import app.service.ServiceManager
import com.fenlerix.android.app.CoyoteApplication
import com.google.firebase.a_2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ServiceManagerDefinition : (Scope, DefinitionParameters) -> ServiceManager {

    override fun invoke(scope: Scope, it: DefinitionParameters): ServiceManager {
        // The cast throws ClassCastException unless the result of a_2.g is a CoyoteApplication.
        val application = a_2.g(scope) as CoyoteApplication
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
