/*
 * Supplies the BeepPlayer binding as a SoundPlayerDispatcher whose two constructor arguments are
 * resolved from the Koin scope by their parameter types.
 */
package com.fenlerix.android.configuration

import org.koin.core.scope.Scope
import app.audio2.BeepPlayer
import app.audio2.SoundPlayerDispatcher
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle29 :
    Function2<Scope, DefinitionParameters, BeepPlayer> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BeepPlayer {
        return SoundPlayerDispatcher(
            scope.get(),
            scope.get()
        )
    }
}
