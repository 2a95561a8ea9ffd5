/*
 * Koin definition for OfflineMapsSettingsRepository: it resolves SettingsRepositories from the
 * scope and returns its offlineMapsSettingsRepository property. Nothing is constructed here, and
 * the definition parameters are unused.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.OfflineMapsSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object OfflineMapsSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, OfflineMapsSettingsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): OfflineMapsSettingsRepository {
        return scope.get<SettingsRepositories>().offlineMapsSettingsRepository
    }
}
