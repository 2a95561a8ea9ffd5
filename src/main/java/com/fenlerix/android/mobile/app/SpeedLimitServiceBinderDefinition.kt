package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.speedlimit.SpeedLimitServiceBinder
import callbacks.Translator
import org.koin.core.scope.Scope

object SpeedLimitServiceBinderDefinition: Function2<Scope, zt.a_2, Translator> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: zt.a_2): Translator = SpeedLimitServiceBinder(
        com.google.firebase.a_2.g(scope) as CoyoteApplication
    )
}
