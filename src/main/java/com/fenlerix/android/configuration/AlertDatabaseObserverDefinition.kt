package com.fenlerix.android.configuration

import alert.update.AlertDatabaseObserver
import org.koin.core.scope.Scope
import zt.a_2

object AlertDatabaseObserverDefinition : Function2<Scope, a_2, AlertDatabaseObserver> {
    /**
     * All three constructor dependencies are resolved from the scope by type.
     */
    override fun invoke(scope: Scope, parameters: a_2): AlertDatabaseObserver = AlertDatabaseObserver(scope.get(), scope.get(), scope.get())
}
