/*
 * Koin definition that provides a TrafficListener implemented by NavigationTracker. It passes the
 * Android application first, followed by five dependencies resolved in the scope.
 */
package com.fenlerix.coyote.maps.here.services.repository

import app.guidance2.TrafficListener
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import navigation.route.NavigationTracker

object TrafficListenerDefinition: Function2<Scope, DefinitionParameters, TrafficListener> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrafficListener {
        // androidApplication() throws unless Koin was given an Android context.
        return NavigationTracker(
            scope.androidApplication(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
