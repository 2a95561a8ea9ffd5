/*
 * Builds the ManagedPlayerBackend binding as a MediaSoundPlayer from three collaborators taken
 * from the Koin scope plus the application Context.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import app.audio2.ManagedPlayerBackend
import app.audio2.MediaSoundPlayer
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle28 :
    Function2<Scope, DefinitionParameters, ManagedPlayerBackend> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ManagedPlayerBackend {
        return MediaSoundPlayer(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.androidApplication().applicationContext
        )
    }
}
