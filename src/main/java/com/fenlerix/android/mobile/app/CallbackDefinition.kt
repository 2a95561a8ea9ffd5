package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.service.AlertMapDisplayNotifier
import callbacks.Callback
import org.koin.core.scope.Scope

object CallbackDefinition: Function2<Scope, zt.a_2, Callback<*>> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: zt.a_2): Callback<*> = AlertMapDisplayNotifier(
        com.google.firebase.a_2.g(scope) as CoyoteApplication
    )
}
