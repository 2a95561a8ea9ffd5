/*
 * Koin definition for SpeedLimitSettingsRepository: it resolves SettingsRepositories from the
 * scope and returns its speedLimitSettingsRepository property. No repository is built here, and
 * the definition parameters go unused.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.settings.repository.SpeedLimitSettingsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object SpeedLimitSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, SpeedLimitSettingsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SpeedLimitSettingsRepository {
        return scope.get<SettingsRepositories>().speedLimitSettingsRepository
    }
}
