/*
 * Koin definition for AlertSettingsRepository: it resolves SettingsRepositories from the scope and
 * returns that object's alertSettingsRepository property, so it builds no repository itself and
 * ignores the definition parameters.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object AlertSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, AlertSettingsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlertSettingsRepository {
        return scope.get<SettingsRepositories>().alertSettingsRepository
    }
}
