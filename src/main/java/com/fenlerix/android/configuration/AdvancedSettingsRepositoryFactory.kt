/*
 * Supplies the advanced settings repository as a Koin definition function by resolving
 * SettingsRepositories from the current scope and handing back its advanced member instead of
 * constructing one.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.AdvancedSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object AdvancedSettingsRepositoryFactory : Function2<Scope, DefinitionParameters, AdvancedSettingsRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AdvancedSettingsRepository {
        // Definition parameters are ignored, so every call depends only on what the scope
        // resolves.
        return scope.get<SettingsRepositories>().advancedSettingsRepository
    }
}
