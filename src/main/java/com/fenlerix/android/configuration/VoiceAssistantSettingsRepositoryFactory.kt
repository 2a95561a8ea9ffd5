/*
 * Exposes the voice assistant settings repository as a Koin definition function that resolves
 * SettingsRepositories from the scope and returns its voice assistant member.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.settings.repository.VoiceAssistantSettingsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object VoiceAssistantSettingsRepositoryFactory : Function2<Scope, DefinitionParameters, VoiceAssistantSettingsRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): VoiceAssistantSettingsRepository {
        // Definition parameters are not read here.
        return scope.get<SettingsRepositories>().voiceAssistantSettingsRepository
    }
}
