/*
 * Builds the AudioFocusService binding as an AudioFocusManager that receives the sound settings
 * between two dependencies resolved from the Koin scope.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.audio.services.AudioFocusService
import org.koin.core.scope.Scope
import app.audio2.AudioFocusManager
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle31 :
    Function2<Scope, DefinitionParameters, AudioFocusService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AudioFocusService {
        // The settings come through the SettingsRepositories container, so only that container has
        // to be registered in Koin for them.
        val settings = scope.get<SettingsRepositories>().soundSettingsRepository.settings
        return AudioFocusManager(
            scope.get(),
            settings,
            scope.get()
        )
    }
}
