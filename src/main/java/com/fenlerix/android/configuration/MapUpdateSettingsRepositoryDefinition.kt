/*
 * Koin definition for MapUpdateSettingsRepository: it resolves SettingsRepositories from the scope
 * and returns its mapUpdateSettingsRepository property. No repository is constructed here, and the
 * definition parameters go unused.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.MapUpdateSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object MapUpdateSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, MapUpdateSettingsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MapUpdateSettingsRepository {
        return scope.get<SettingsRepositories>().mapUpdateSettingsRepository
    }
}
