package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteEnvironment
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.position.speed.PositionManagerFactory
import app.position.speed.PositionService

internal object PositioningServiceDefinition : (Scope, DefinitionParameters) -> PositionService {
    override fun invoke(scope: Scope, it: DefinitionParameters): PositionService {
        val application = scope.androidApplication()
        val app = scope.androidApplication() as CoyoteApplication
        // The factory is built and executed immediately, and only the PositionService it produces
        // is kept. The environment's debug track is looked for when this definition runs.
        return PositionManagerFactory(
            application,
            app.getModuleFactory().getDefaultLocationSourceFactory(),
            scope.get(),
            scope.get(),
            scope.get<CoyoteEnvironment>().getDebugTrackFile(),
            scope.get()
        ).execute()
    }
}
