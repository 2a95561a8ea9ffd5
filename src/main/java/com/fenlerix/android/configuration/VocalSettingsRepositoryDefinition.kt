/*
 * Koin definition for VocalSettingsRepository: it resolves SettingsRepositories from the scope and
 * returns its vocalSettingsRepository property, so it builds no repository itself and ignores the
 * definition parameters.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.settings.repository.VocalSettingsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object VocalSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, VocalSettingsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): VocalSettingsRepository {
        return scope.get<SettingsRepositories>().vocalSettingsRepository
    }
}
