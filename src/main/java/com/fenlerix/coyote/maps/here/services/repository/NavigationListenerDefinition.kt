/*
 * Koin definition that provides a NavigationListener backed by NavigationSpeedLimitTracker. Both
 * constructor arguments are resolved from the scope by their declared types.
 */
package com.fenlerix.coyote.maps.here.services.repository

import navigation.NavigationListener
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import navigation4.NavigationSpeedLimitTracker

object NavigationListenerDefinition: Function2<Scope, DefinitionParameters, NavigationListener> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NavigationListener {
        return NavigationSpeedLimitTracker(
            scope.get(),
            scope.get()
        )
    }
}
