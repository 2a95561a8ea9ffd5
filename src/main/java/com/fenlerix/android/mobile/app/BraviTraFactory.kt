/*
 * Provides the PopupLauncher as a BackgroundBraviTra, given the scope's
 * ActivityLauncherFromApplicationService.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService
import popup.PopupLauncher
import org.koin.core.scope.Scope
import bravitra.BackgroundBraviTra

object BraviTraFactory : Function2<Scope, DefinitionParameters, PopupLauncher> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PopupLauncher {
        // If ActivityLauncherFactory supplies that service, resolving it also requires the Android
        // application and an ActivityHost in this scope.
        return BackgroundBraviTra(
            scope.get<ActivityLauncherFromApplicationService>()
        )
    }
}
