package com.fenlerix.android.mobile.app

import app.renderer.RouteRenderer
import com.fenlerix.android.app.CoyoteApplication
import guidance.map.GuidanceMapController
import org.koin.core.scope.Scope

object GuidanceMapControllerDefinition: Function2<Scope, zt.a_2, RouteRenderer> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: zt.a_2): RouteRenderer = GuidanceMapController(
        com.google.firebase.a_2.g(scope),
        (com.google.firebase.a_2.g(scope) as CoyoteApplication).service, scope.get()
    )
}
