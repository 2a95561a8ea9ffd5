/*
 * Returns a new TimedDistanceFilter as the DistanceFilter without using the scope.
 */
package com.fenlerix.android.mobile.app

import distance.throttle.DistanceFilter
import distance.throttle.TimedDistanceFilter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * [TimedDistanceFilter] service factory for dependency injection.
 */
internal object TimedDistanceFilterDefinition : Function2<Scope, DefinitionParameters, DistanceFilter> {
    /**
     * Nothing is resolved from the scope or parameters, so each call returns a new filter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DistanceFilter
        = TimedDistanceFilter()
}
