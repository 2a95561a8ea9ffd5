/*
 * Builds the Android Auto alert overlay as the ViewportSurface binding for Koin, filling its nine
 * constructor arguments from the scope.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import app.surface.ViewportSurface
import com.fenlerix.android.automotive.androidauto.ui.alerting.AndroidAutoAlertOverlayService
import com.fenlerix.androidCommons.viewModel.alerting.AlertSwitchController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The seventh argument is a new AlertSwitchController built around one scope-resolved value on
 * each call, not a binding looked up in the scope.
 */
internal object AlertOverlayServiceDefinition : (Scope, ParametersHolder) -> ViewportSurface {
    /**
     * A missing binding for any of these dependencies makes the first ViewportSurface request
     * fail.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewportSurface = AndroidAutoAlertOverlayService(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            AlertSwitchController(scope.get()),
            scope.get(),
            scope.get()
    )
}
