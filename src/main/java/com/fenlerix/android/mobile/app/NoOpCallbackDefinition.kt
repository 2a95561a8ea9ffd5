package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import app.lifecycle.nop.NoOpLifecycle
import app.lifecycle.nop.NoOpLifecycleContract
import org.koin.core.scope.Scope

object NoOpCallbackDefinition: Function2<Scope, DefinitionParameters, NoOpLifecycleContract> {
    /**
     * Returns a fresh NoOpLifecycle on every call and never uses the scope.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): NoOpLifecycleContract = NoOpLifecycle()
}
