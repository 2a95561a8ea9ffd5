/*
 * Supplies the ProfileListSource as an AlertingProfileMapProvider over the current alerting
 * profile, with an AlertMapProfileFallback built from the shared ProfileComponentFactory;
 * IdListSourceDefinition asks the container for a ProfileListSource, which this definition can
 * provide.
 */
package com.fenlerix.android.configuration

import app.profiles.ProfileListSource
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import com.fenlerix.android.service.alertingprofile.map.AlertingProfileMapProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileListSourceDefinition : Function2<Scope, DefinitionParameters, ProfileListSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileListSource {
        val alertingProfileProvider = scope.get<AlertingProfileProvider>()
        val profileSubProviderFactory = scope.get<ProfileComponentFactory>()
        // alertingProfileProvider.profile is read once, at the moment this definition is resolved.
        return AlertingProfileMapProvider(alertingProfileProvider.profile, AlertMapProfileFallback(profileSubProviderFactory))
    }
}
