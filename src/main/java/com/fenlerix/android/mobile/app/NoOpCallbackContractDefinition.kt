package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import app.lifecycle.nop2.NoOpCallback
import app.lifecycle.nop2.NoOpCallbackContract
import org.koin.core.scope.Scope

object NoOpCallbackContractDefinition : Function2<Scope, DefinitionParameters, NoOpCallbackContract> {
    /**
     * Returns a new NoOpCallback on each call and never consults the scope.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): NoOpCallbackContract =
        NoOpCallback()
}
