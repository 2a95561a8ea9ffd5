package com.fenlerix.android.automotive.androidauto.data.repository

import alertoverlay.AlertOverlayService
import com.fenlerix.android.automotive.androidauto.ui.alerting.AndroidAutoAlertOverlayService
import com.fenlerix.androidCommons.viewModel.alerting.AlertSwitchController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlertOverlayServiceDefinition : (Scope, ParametersHolder) -> AlertOverlayService {
    /**
     * A missing binding for any of these dependencies makes the first AlertOverlayService request
     * fail.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AlertOverlayService = AndroidAutoAlertOverlayService(
            interpolator = scope.get(),
            mapLifecycleOwner = scope.get(),
            mapConfigurationService = scope.get(),
            alertingRepository = scope.get(),
            profileRepository = scope.get(),
            bitmapSource = scope.get(),
            switchController = AlertSwitchController(scope.get()),
            textRenderer = scope.get(),
            speedLimitService = scope.get()
    )
}
