/*
 * Exposes the sound settings repository as a Koin definition function that resolves
 * SettingsRepositories from the scope and returns its sound member.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.settings.repository.SoundSettingsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object SoundSettingsRepositoryFactory : Function2<Scope, DefinitionParameters, SoundSettingsRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SoundSettingsRepository {
        // Definition parameters are not read here.
        return scope.get<SettingsRepositories>().soundSettingsRepository
    }
}
