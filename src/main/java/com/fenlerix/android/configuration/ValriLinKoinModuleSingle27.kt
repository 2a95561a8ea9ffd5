/*
 * Assembles the SoundManager binding by reading the sound settings from SettingsRepositories,
 * resolving five further collaborators from the Koin scope and passing them, with a new
 * SoundThread, to SoundManagerImpl.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.audio.app.SoundManager
import com.fenlerix.audio.app.SoundManagerImpl
import com.fenlerix.audio.app.SoundThread
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle27 :
    Function2<Scope, DefinitionParameters, SoundManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SoundManager {
        val settings = scope.get<SettingsRepositories>().soundSettingsRepository.settings
        // Each bare scope.get() is typed by the matching SoundManagerImpl constructor parameter,
        // so reordering those parameters changes which bindings are looked up, and any
        // unregistered type makes resolution throw.
        return SoundManagerImpl(
            SoundThread(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            settings
        )
    }
}
