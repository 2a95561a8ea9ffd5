/*
 * Supplies the PathProvider binding as a Koin definition function that ignores its scope and
 * parameters and builds a new SoundPathProvider.
 */
package com.fenlerix.android.configuration

import org.koin.core.scope.Scope
import audio.PathProvider
import app.sound.SoundPathProvider
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle24 :
    Function2<Scope, DefinitionParameters, PathProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PathProvider {
        return SoundPathProvider()
    }
}
