package com.fenlerix.android.mobile.app

import app.guidance.ValriLinRelay
import com.fenlerix.android.app.CoyoteApplication
import org.koin.core.scope.Scope

object ValriLinRelayDefinition: Function2<Scope, zt.a_2, ValriLinRelay> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: zt.a_2): ValriLinRelay = ValriLinRelay().also {
        (com.google.firebase.a_2.g(scope) as CoyoteApplication).registerRelay(it)
    }
}
