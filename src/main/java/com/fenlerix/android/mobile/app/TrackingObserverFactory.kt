/*
 * Creates the TrackingObserver as a LoginStatusTracker fed by the LoginService and the user
 * settings from SettingsRepositories.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.mobile.app.tracking.LoginStatusTracker
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.tracking.TrackingObserver
import org.koin.core.scope.Scope

object TrackingObserverFactory : Function2<Scope, DefinitionParameters, TrackingObserver> {
    /**
     * Only the settings property of the user settings repository is passed, not the repository
     * itself.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackingObserver = LoginStatusTracker(
        scope.get<LoginService>(),
        scope.get<SettingsRepositories>().getUserSettingsRepository().settings
    )
}
