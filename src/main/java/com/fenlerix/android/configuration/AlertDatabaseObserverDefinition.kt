/*
 * Koin definition that builds an AlertDatabaseObserver from three dependencies resolved out of the
 * calling scope.
 */
package com.fenlerix.android.configuration

import alert.update.AlertDatabaseObserver
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object AlertDatabaseObserverDefinition : Function2<Scope, DefinitionParameters, AlertDatabaseObserver> {
    /**
     * Each scope.get() resolves by the type of its constructor parameter, and the definition
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AlertDatabaseObserver = AlertDatabaseObserver(scope.get(), scope.get(), scope.get())
}
