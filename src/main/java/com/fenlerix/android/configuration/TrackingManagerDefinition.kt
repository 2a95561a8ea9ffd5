package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.tracking.TrackingManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.concurrent.scheduling.TaskScheduler

internal object TrackingManagerDefinition : Function2<Scope, DefinitionParameters, TrackingManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackingManager {
        // The androidApplication() result is passed without a CoyoteApplication cast; TaskScheduler must be
        // resolvable in this scope.
        return TrackingManager(scope.androidApplication(), scope.get<TaskScheduler>())
    }
}
