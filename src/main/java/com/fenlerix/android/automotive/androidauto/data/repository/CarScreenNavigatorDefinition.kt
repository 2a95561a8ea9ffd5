/*
 * Binds NavigationListener to a CarScreenNavigator built from one dependency that the Koin scope
 * resolves by type.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import app.dortatec.CarScreenNavigator
import app.dortatec.NavigationListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CarScreenNavigatorDefinition : (Scope, ParametersHolder) -> NavigationListener {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationListener = CarScreenNavigator(scope.get())
}
