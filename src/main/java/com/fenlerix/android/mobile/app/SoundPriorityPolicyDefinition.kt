/*
 * Binds SoundPriorityPolicy to a RecognitionAudioRuler built from the whole sound settings
 * repository plus three more scope dependencies, which are inferred from its constructor parameter
 * types; the returned policy is that ruler instance itself.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.audio.app.RecognitionAudioRuler
import com.fenlerix.audio.app.SoundPriorityPolicy
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SoundPriorityPolicyDefinition : Function2<Scope, DefinitionParameters, SoundPriorityPolicy> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SoundPriorityPolicy {
        val recognitionAudioRuler = RecognitionAudioRuler(
            scope.get<SettingsRepositories>().soundSettingsRepository,
            scope.get(),
            scope.get(),
            scope.get()
        )
        return recognitionAudioRuler
    }
}
