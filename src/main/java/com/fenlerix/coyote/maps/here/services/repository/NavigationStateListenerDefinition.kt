/*
 * Koin definition that builds a NavigationStateListener directly, the same type it provides, from
 * two dependencies resolved in the given scope.
 */
package com.fenlerix.coyote.maps.here.services.repository

import app.navigation3.NavigationStateListener
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NavigationStateListenerDefinition: Function2<Scope, DefinitionParameters, NavigationStateListener> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NavigationStateListener {
        return NavigationStateListener(
            scope.get(),
            scope.get()
        )
    }
}
