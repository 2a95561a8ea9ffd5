package com.fenlerix.android.configuration

import callbacks.Matcher2
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay
import org.koin.android.ext.koin.androidApplication
import com.rennorex.location.LatLon
import app.guidance.GuidanceRouteHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object GuidanceRouteHolderDefinition : Function2<Scope, DefinitionParameters, Matcher2<LatLon, GuidanceRouteDisplay>> {
    override fun invoke(scope: Scope, params: DefinitionParameters): Matcher2<LatLon, GuidanceRouteDisplay> {
        val app : CoyoteApplication = scope.androidApplication() as CoyoteApplication
        // The holder is built around the application. The cast throws ClassCastException if androidApplication()
        // returns any other Application type.
        return GuidanceRouteHolder(app)
    }
}
