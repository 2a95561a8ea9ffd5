/*
 * Supplies the BeepProfileRepository as an AudioProfileRepository that takes the current alerting
 * profile and a WelraLorProfileFallback built from the shared ProfileComponentFactory.
 */
package com.fenlerix.android.configuration

import welralor.AudioProfileRepository
import app.alert.beep.BeepProfileRepository
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BeepProfileRepositoryDefinition : Function2<Scope, DefinitionParameters, BeepProfileRepository>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BeepProfileRepository {
        val apProvider = scope.get<AlertingProfileProvider>()
        val componentFactory = scope.get<ProfileComponentFactory>()
        // apProvider.profile is evaluated here, when Koin resolves this definition, and that
        // result is what the repository receives.
        return AudioProfileRepository(apProvider.profile, WelraLorProfileFallback(componentFactory));
    }
}
