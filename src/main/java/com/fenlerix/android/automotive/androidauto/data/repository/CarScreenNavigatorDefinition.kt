package com.fenlerix.android.automotive.androidauto.data.repository

import app.dortatec.CarScreenNavigator
import dortatec.ScreenNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The injection parameters are ignored. The only dependency is resolved from the navigator's
 * constructor parameter type.
 */
internal object CarScreenNavigatorDefinition : (Scope, ParametersHolder) -> ScreenNavigator {
    override fun invoke(scope: Scope, params: ParametersHolder): ScreenNavigator = CarScreenNavigator(scope.get())
}
