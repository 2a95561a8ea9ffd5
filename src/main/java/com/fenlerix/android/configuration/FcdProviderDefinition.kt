/*
 * Supplies the FcdProvider as an AlertFcdProfileRepository over the current alerting profile, with
 * an AlertFcdProfileFallback made from the shared ProfileComponentFactory, using the same two
 * lookups as the other profile-backed definitions here.
 */
package com.fenlerix.android.configuration

import alerting.AlertFcdProfileRepository
import alerting.FcdProvider
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FcdProviderDefinition : Function2<Scope, DefinitionParameters, FcdProvider>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FcdProvider {
        val apProvider = scope.get<AlertingProfileProvider>()
        val componentFactory = scope.get<ProfileComponentFactory>()
        // The profile is read at this call, when Koin resolves the definition.
        return AlertFcdProfileRepository(apProvider.profile, AlertFcdProfileFallback(componentFactory));
    }
}
