/*
 * Koin definition that builds a SearchViewModel directly from one dependency resolved in the
 * calling scope, creating a new object on each invocation.
 */
package com.fenlerix.coyote.maps.here.services.repository

import app.models.SearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchViewModelDefinition: Function2<Scope, DefinitionParameters, SearchViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchViewModel {
        return SearchViewModel(
            scope.get()
        )
    }

}
