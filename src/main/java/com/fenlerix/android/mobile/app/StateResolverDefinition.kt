/*
 * Provides the StateResolver as a MobileStateMachine whose ten constructor dependencies all come
 * from the scope.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.scope.Scope
import statemachine2.StateResolver
import org.koin.core.parameter.DefinitionParameters

internal object StateResolverDefinition : Function2<Scope, DefinitionParameters, StateResolver> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StateResolver {
        // MobileStateMachine needs no import because it is in this package; each untyped get takes
        // its type from the matching constructor parameter, so all ten types must be defined.
        return MobileStateMachine(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
