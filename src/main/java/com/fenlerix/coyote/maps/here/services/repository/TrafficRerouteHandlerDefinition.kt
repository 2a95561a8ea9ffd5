/*
 * Koin definition that returns a TrafficRerouteHandler as the star-projected ValueHolder<*> type.
 * It builds the handler from four dependencies, each resolved from the scope by its constructor
 * parameter type.
 */
package com.fenlerix.coyote.maps.here.services.repository

import listener.ValueHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import reroute2.TrafficRerouteHandler

object TrafficRerouteHandlerDefinition: Function2<Scope, DefinitionParameters, ValueHolder<*>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ValueHolder<*> {
        return TrafficRerouteHandler(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
