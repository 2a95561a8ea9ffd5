package com.fenlerix.android.configuration

import org.koin.core.scope.Scope
import players.SoundPathSource
import app.sound.SoundPathProvider
import zt.a_2

internal object ValriLinKoinModuleSingle24 :
    Function2<Scope, a_2, SoundPathSource> {
    override fun invoke(scope: Scope, parameters: a_2): SoundPathSource {
        // Takes no dependencies from the scope; the parameters argument is unused.
        return SoundPathProvider()
    }
}
