/*
 * Binds ViewportRenderer to a ScoutOverlayPresenter whose five constructor arguments are all
 * resolved from the Koin scope by their declared types.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.scout.ScoutOverlayPresenter
import viewport.ViewportRenderer

internal object ScoutOverlayPresenterDefinition : (Scope, ParametersHolder) -> ViewportRenderer {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewportRenderer = ScoutOverlayPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
    )
}
