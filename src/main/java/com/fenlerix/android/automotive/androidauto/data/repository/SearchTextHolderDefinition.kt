/*
 * Provides the SearchTextStore binding as a SearchTextHolder that needs no dependencies.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import app.destinationsearch.SearchTextHolder
import app.destinationsearch.SearchTextStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchTextHolderDefinition : (Scope, ParametersHolder) -> SearchTextStore {
    /**
     * Each call builds a fresh holder, so whether it is shared depends on how this definition is
     * registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SearchTextStore = SearchTextHolder()
}
