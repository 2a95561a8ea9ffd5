package com.fenlerix.android.automotive.androidauto.data.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.scout.ScoutOverlayPresenter
import scoutoverlay.ScoutOverlayService

internal object ScoutOverlayPresenterDefinition : (Scope, ParametersHolder) -> ScoutOverlayService {
    /**
     * None of the five dependencies is created here. Each comes from whatever binding its
     * parameter type resolves to.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ScoutOverlayService = ScoutOverlayPresenter(
            mapLifecycleOwner = scope.get(),
            navigationListenerRegistry = scope.get(),
            mapConfigurationService = scope.get(),
            textRenderer = scope.get(),
            interpolator = scope.get()
    )
}
