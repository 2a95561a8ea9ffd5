package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import app.lifecycle.nop.NoOpCallbackA
import app.lifecycle.nop.CallbackA
import org.koin.core.scope.Scope

object NoOpCallbackDefinition: Function2<Scope, DefinitionParameters, CallbackA> {
    /**
     * Returns a fresh NoOpCallbackA on every call and never uses the scope.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): CallbackA = NoOpCallbackA()
}
