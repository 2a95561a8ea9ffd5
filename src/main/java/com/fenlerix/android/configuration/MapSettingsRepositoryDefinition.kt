/*
 * Koin definition for MapSettingsRepository: it resolves SettingsRepositories from the scope and
 * returns its mapSettingsRepository property. It constructs nothing and ignores the definition
 * parameters.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object MapSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, MapSettingsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MapSettingsRepository {
        return scope.get<SettingsRepositories>().mapSettingsRepository
    }
}
