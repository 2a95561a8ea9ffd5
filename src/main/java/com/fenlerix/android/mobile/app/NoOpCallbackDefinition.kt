package com.fenlerix.android.mobile.app

import app.lifecycle.nop.NoOpLifecycle
import app.lifecycle.nop.NoOpLifecycleContract
import org.koin.core.scope.Scope

object NoOpCallbackDefinition: Function2<Scope, zt.a_2, NoOpLifecycleContract> {
    /**
     * Returns a fresh NoOpLifecycle on every call and never uses the scope.
     */
    override fun invoke(scope: Scope, it: zt.a_2): NoOpLifecycleContract = NoOpLifecycle()
}
