package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import app.guidance.DeferredServiceCall
import callbacks.Counter
import org.koin.core.scope.Scope

object CounterDefinition: Function2<Scope, zt.a_2, Counter> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: zt.a_2): Counter = DeferredServiceCall(
        com.google.firebase.a_2.g(scope) as CoyoteApplication
    )
}
