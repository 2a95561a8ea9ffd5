/*
 * Builds AlertGroupSettings from the alert settings exposed by the container's
 * AlertSettingsRepository.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.alert.AlertGroupSettings
import com.fenlerix.android.settings.repository.AlertSettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AlertGroupSettingsDefinition : Function2<Scope, DefinitionParameters, AlertGroupSettings> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AlertGroupSettings {
        // Koin's get throws if no AlertSettingsRepository definition is reachable from this scope,
        // so that repository must be declared in the same graph.
        val alertSettingsRepository = scope.get<AlertSettingsRepository>();
        return AlertGroupSettings(alertSettingsRepository.alertSettings)
    }
}
