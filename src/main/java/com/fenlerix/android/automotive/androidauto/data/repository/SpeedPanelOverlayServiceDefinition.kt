package com.fenlerix.android.automotive.androidauto.data.repository

import com.fenlerix.android.automotive.androidauto.ui.speedpanel.AndroidAutoSpeedPanelOverlayService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import speedpanel.SpeedPanelOverlayService

internal object SpeedPanelOverlayServiceDefinition : (Scope, ParametersHolder) -> SpeedPanelOverlayService {
    /**
     * Named arguments tie each scope.get() to its parameter type. Every one of these eight must
     * have a binding, or the first request for this service fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SpeedPanelOverlayService = AndroidAutoSpeedPanelOverlayService(
            mapLifecycleOwner = scope.get(),
            positionProvider = scope.get(),
            overspeedStateSource = scope.get(),
            speedService = scope.get(),
            speedLimitService = scope.get(),
            mapConfigurationService = scope.get(),
            carNightModePublisher = scope.get(),
            textLabelRenderer = scope.get()
    )
}
