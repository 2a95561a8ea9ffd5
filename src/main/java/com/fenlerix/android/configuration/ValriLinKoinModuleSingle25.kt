/*
 * Builds the AudioFocusProvider binding for Koin as a DefaultAudioFocusProvider tied to the
 * Android Application.
 */
package com.fenlerix.android.configuration

import com.fenlerix.audio.app.AudioFocusProvider
import com.fenlerix.audio.app.DefaultAudioFocusProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle25 :
    Function2<Scope, DefinitionParameters, AudioFocusProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AudioFocusProvider {
        // androidApplication() throws if Koin was started without an Android context, so this
        // binding resolves only in an Android-started container.
        return DefaultAudioFocusProvider(scope.androidApplication())
    }
}
