package com.fenlerix.coyote.maps.here.services.repository

import app.navigation3.AppComponent
import app.guidance.icons.GuidanceIconSet
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GuidanceIconSetDefinition: Function2<Scope, DefinitionParameters, GuidanceIconSet> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GuidanceIconSet {
        // Throws ClassCastException unless the Koin-registered application is an AppComponent;
        // the icon set is built from its application context.
        return (scope.androidApplication() as AppComponent).mapComponent
                .createRouteCalculator(
                    scope.androidApplication().applicationContext
                )
    }
}
