package com.fenlerix.android.mobile.app

import app.lifecycle.nop2.NoOpCallback
import app.lifecycle.nop2.NoOpCallbackContract
import org.koin.core.scope.Scope

object NoOpCallbackContractDefinition : Function2<Scope, zt.a_2, NoOpCallbackContract> {
    /**
     * Returns a new NoOpCallback on each call and never consults the scope.
     */
    override fun invoke(scope: Scope, it: zt.a_2): NoOpCallbackContract =
        NoOpCallback()
}
