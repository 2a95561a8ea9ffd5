/*
 * Builds the ApplicationActivityLauncher that Koin hands out as
 * ActivityLauncherFromApplicationService. It is wired to the Android Application and to the
 * ActivityHost resolved from the same scope.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import app.activity.ActivityHost
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService
import com.fenlerix.android.mobile.services.activities.ApplicationActivityLauncher
import org.koin.core.scope.Scope

/**
 * Serves as a Koin definition and ignores the DefinitionParameters. Resolution fails if the scope
 * has no Android application or no ActivityHost.
 */
object ActivityLauncherFactory :
    Function2<Scope, DefinitionParameters, ActivityLauncherFromApplicationService> {
    /**
     * Passes the ActivityHost from this scope. BraviTraFactory resolves this service type
     * when it builds its launcher.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityLauncherFromApplicationService = ApplicationActivityLauncher(
        application = scope.androidApplication(),
        lifecycleService = scope.get<ActivityHost>()
    )
}
