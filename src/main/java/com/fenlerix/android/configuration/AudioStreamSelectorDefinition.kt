/*
 * Koin definition that supplies the audio stream configuration as an AudioStreamSelector fixed to
 * the media stream type, with its other two dependencies resolved from the scope.
 */
package com.fenlerix.android.configuration

import app.audio2.AudioStreamConfig
import audiostream.AudioStreamSelector
import com.fenlerix.audio.utils.AudioStreamType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AudioStreamSelectorDefinition : Function2<Scope, DefinitionParameters, AudioStreamConfig> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AudioStreamConfig =
        AudioStreamSelector(
            AudioStreamType.MEDIA,
            scope.get(),
            scope.get()
        )
}
