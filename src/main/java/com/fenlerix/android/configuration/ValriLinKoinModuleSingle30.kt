/*
 * Supplies the PriorityPlayer binding as a SoundPlayerController built from three Koin-resolved
 * dependencies, each chosen by the type of its constructor parameter; none come from the
 * definition parameters.
 */
package com.fenlerix.android.configuration

import org.koin.core.scope.Scope
import app.audio2.PriorityPlayer
import app.audio2.SoundPlayerController
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle30 :
    Function2<Scope, DefinitionParameters, PriorityPlayer> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PriorityPlayer {
        return SoundPlayerController(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
