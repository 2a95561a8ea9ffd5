/*
 * Builds the ActivityLauncher that Koin hands out as an ActivityLauncherImpl, wired to the
 * RequestDispatcher from the same scope and to the running application.
 */
package com.fenlerix.android.mobile.app

import app.activityrequest.RequestDispatcher
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.services.activities.ActivityLauncher
import com.fenlerix.android.mobile.services.activities.ActivityLauncherImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ActivityLauncherDefinition : Function2<Scope, DefinitionParameters, ActivityLauncher> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityLauncher {
        // The cast throws ClassCastException during resolution if the Android application
        // registered with Koin is not a CoyoteApplication.
        return ActivityLauncherImpl(scope.get<RequestDispatcher>(), scope.androidApplication() as CoyoteApplication)
    }
}
