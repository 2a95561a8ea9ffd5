/*
 * Exposes the general settings repository as a Koin definition function that resolves
 * SettingsRepositories from the scope and returns its general member.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object GeneralSettingsRepositoryFactory : Function2<Scope, DefinitionParameters, GeneralSettingsRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): GeneralSettingsRepository {
        // Definition parameters are not read here.
        return scope.get<SettingsRepositories>().generalSettingsRepository
    }
}
