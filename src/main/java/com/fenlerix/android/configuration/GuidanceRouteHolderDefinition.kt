package com.fenlerix.android.configuration

import callbacks.Matcher2
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay
import com.google.firebase.a_2
import com.rennorex.location.LatLon
import app.guidance.GuidanceRouteHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object GuidanceRouteHolderDefinition : Function2<Scope, DefinitionParameters, Matcher2<LatLon, GuidanceRouteDisplay>> {
    override fun invoke(scope: Scope, params: DefinitionParameters): Matcher2<LatLon, GuidanceRouteDisplay> {
        val app : CoyoteApplication = a_2.g(scope) as CoyoteApplication
        // The holder is built around the application. The cast throws ClassCastException if a_2.g
        // returns any other Application type.
        return GuidanceRouteHolder(app)
    }
}
