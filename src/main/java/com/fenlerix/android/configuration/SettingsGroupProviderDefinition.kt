/*
 * Supplies the SettingsGroupProvider as an AlertTypeRepository built from the current alerting
 * profile and an AlertAuthorizationProfileFallback wrapping the shared ProfileComponentFactory.
 */
package com.fenlerix.android.configuration

import alerting.profile.AlertTypeRepository
import app.settings.group.SettingsGroupProvider
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsGroupProviderDefinition : Function2<Scope, DefinitionParameters, SettingsGroupProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsGroupProvider {
        val apProvider = scope.get<AlertingProfileProvider>()
        val profileSubProviderFactory = scope.get<ProfileComponentFactory>()
        // The profile is taken at resolution time, and the fallback here is
        // AlertAuthorizationProfileFallback even though the bound interface is
        // SettingsGroupProvider.
        return AlertTypeRepository(apProvider.profile, AlertAuthorizationProfileFallback(profileSubProviderFactory));
    }
}
