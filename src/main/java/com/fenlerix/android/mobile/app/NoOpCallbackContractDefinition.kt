package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import app.lifecycle.nop2.NoOpCallbackAB
import app.lifecycle.nop2.CallbackAB
import org.koin.core.scope.Scope

object NoOpCallbackContractDefinition : Function2<Scope, DefinitionParameters, CallbackAB> {
    /**
     * Returns a new NoOpCallbackAB on each call and never consults the scope.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): CallbackAB =
        NoOpCallbackAB()
}
