package com.fenlerix.android.mobile.app

import app.activity.ActivityHost
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService
import com.fenlerix.android.mobile.services.activities.ApplicationActivityLauncher
import org.koin.core.scope.Scope

object ActivityLauncherFactory :
    Function2<Scope, zt.a_2, ActivityLauncherFromApplicationService> {
    /**
     * Passes the ActivityHost from this scope. BraviTraFactory resolves this service type
     * when it builds its launcher.
     */
    override fun invoke(scope: Scope, parameters: zt.a_2): ActivityLauncherFromApplicationService = ApplicationActivityLauncher(
        application = com.google.firebase.a_2.g(scope),
        activityHost = scope.get<ActivityHost>()
    )
}
