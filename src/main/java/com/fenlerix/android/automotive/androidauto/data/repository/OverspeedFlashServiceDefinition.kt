package com.fenlerix.android.automotive.androidauto.data.repository

import carcontext.carContext
import com.fenlerix.android.automotive.androidauto.ui.overspeed.AndroidAutoOverspeedFlashService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import overspeedflash.OverspeedFlashService

internal object OverspeedFlashServiceDefinition : (Scope, ParametersHolder) -> OverspeedFlashService {
    /**
     * The car context comes from the scope helper. The other three dependencies come from bindings
     * resolved by parameter type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OverspeedFlashService = AndroidAutoOverspeedFlashService(
            carContext = scope.carContext(),
            mapLifecycleOwner = scope.get(),
            visualOverspeedWarningSource = scope.get(),
            mapConfigurationService = scope.get()
    )
}
