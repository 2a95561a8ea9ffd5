/*
 * Supplies the SoundQueue binding as a Koin definition function that returns a new
 * SoundPlayerQueue and resolves nothing from the scope or parameters.
 */
package com.fenlerix.android.configuration

import com.fenlerix.audio.app.SoundPlayerQueue
import com.fenlerix.audio.app.SoundQueue
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle26 :
    Function2<Scope, DefinitionParameters, SoundQueue> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SoundQueue {
        return SoundPlayerQueue()
    }
}
