/*
 * Supplies the StateRecognitionEngine as a MobileStateRecognitionEngine created with no arguments,
 * so the Koin scope and definition parameters passed to invoke go unused.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.services.confirmation.MobileStateRecognitionEngine
import com.fenlerix.audio.services.StateRecognitionEngine
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StateRecognitionEngineDefinition : Function2<Scope, DefinitionParameters, StateRecognitionEngine> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): StateRecognitionEngine {
        return MobileStateRecognitionEngine()
    }
}
