package com.fenlerix.android.automotive.androidauto.data.repository

import com.fenlerix.android.automotive.androidauto.ui.speedpanel.AndroidAutoSpeedPanelOverlayService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.overlay2.OverlayHandle

internal object SpeedPanelOverlayServiceDefinition : (Scope, ParametersHolder) -> OverlayHandle {
    /**
     * Each scope.get() resolves the binding of its parameter's type. Every one of these eight must
     * have a binding, or the first request for this service fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OverlayHandle = AndroidAutoSpeedPanelOverlayService(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
    )
}
