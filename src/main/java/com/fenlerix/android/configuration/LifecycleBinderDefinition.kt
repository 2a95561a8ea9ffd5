package com.fenlerix.android.configuration

import app.lifecycle.LifecycleBinder
import app.misc.LifecycleOwnerProvider
import org.koin.core.scope.Scope
import zt.a_2

object LifecycleBinderDefinition : Function2<Scope, a_2, LifecycleBinder> {
    /**
     * LifecycleOwnerProvider fulfils LifecycleBinder here and has no dependencies.
     */
    override fun invoke(scope: Scope, parameters: a_2): LifecycleBinder = LifecycleOwnerProvider()
}
