/*
 * Binds the PlayerBackendDelegate to a TtsSoundPlayer built with the Android application and three
 * further dependencies, each resolved from the scope by the constructor's parameter types.
 */
package com.fenlerix.android.mobile.app

import app.audio2.PlayerBackendDelegate
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tts.TtsSoundPlayer

internal object PlayerBackendDelegateDefinition : Function2<Scope, DefinitionParameters, PlayerBackendDelegate> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PlayerBackendDelegate {
        return TtsSoundPlayer(scope.androidApplication(), scope.get(), scope.get(), scope.get())
    }
}
