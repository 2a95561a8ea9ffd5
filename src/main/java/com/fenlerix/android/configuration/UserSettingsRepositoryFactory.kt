/*
 * Exposes the user settings repository as a Koin definition function that resolves
 * SettingsRepositories from the scope and returns its user member.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.settings.repository.UserSettingsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object UserSettingsRepositoryFactory : Function2<Scope, DefinitionParameters, UserSettingsRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): UserSettingsRepository {
        // Definition parameters are not read here.
        return scope.get<SettingsRepositories>().userSettingsRepository
    }
}
