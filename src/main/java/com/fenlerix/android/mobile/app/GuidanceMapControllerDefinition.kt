/*
 * Builds GuidanceMapController as the RouteRenderer from the Application, its valriLin property
 * and one scoped dependency.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import app.renderer.RouteRenderer
import com.fenlerix.android.app.CoyoteApplication
import guidance.map.GuidanceMapController
import org.koin.core.scope.Scope

/**
 * androidApplication() is called twice; only the second use needs the CoyoteApplication cast to
 * reach valriLin.
 */
object GuidanceMapControllerDefinition: Function2<Scope, DefinitionParameters, RouteRenderer> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: DefinitionParameters): RouteRenderer = GuidanceMapController(
        scope.androidApplication(),
        (scope.androidApplication() as CoyoteApplication).valriLin, scope.get()
    )
}
