package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import destination.ActivityClassProvider
import org.koin.core.scope.Scope

object ActivityClassProviderDefinition: Function2<Scope, zt.a_2, ActivityClassProvider> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: zt.a_2): ActivityClassProvider = app.activity3.ActivityClassProvider(
        com.google.firebase.a_2.g(scope) as CoyoteApplication
    )
}
