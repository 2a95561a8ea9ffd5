/*
 * Koin definition that answers requests for an AlertProfileRepository with an
 * AlertDisplayProfileProvider. The provider is built from the current alerting profile and from a
 * fallback made with the profile component factory.
 */
package com.fenlerix.android.configuration

import app.alerts.profile.AlertProfileRepository
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import com.fenlerix.android.service.alertingprofile.display.AlertDisplayProfileProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object AlertProfileRepositoryDefinition : Function2<Scope, DefinitionParameters, AlertProfileRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AlertProfileRepository {
        val profileProvider = scope.get<AlertingProfileProvider>()
        val profileComponentFactory = scope.get<ProfileComponentFactory>()
        // profileProvider.profile is read once, when this definition runs, and the fallback gets
        // the component factory rather than a profile.
        return AlertDisplayProfileProvider(profileProvider.profile, AlertDisplayProfileFallback(profileComponentFactory))
    }
}
