package com.fenlerix.android.configuration

import com.fenlerix.audio.app.SoundPlayerQueue
import com.fenlerix.audio.app.SoundQueue
import org.koin.core.scope.Scope
import zt.a_2

internal object ValriLinKoinModuleSingle26 :
    Function2<Scope, a_2, SoundQueue> {
    override fun invoke(scope: Scope, parameters: a_2): SoundQueue {
        // Builds a fresh queue with no scope dependencies; parameters are unused.
        return SoundPlayerQueue()
    }
}
