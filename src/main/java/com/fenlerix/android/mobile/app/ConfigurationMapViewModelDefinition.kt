package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.configuration.ConfigurationMapViewModel
import org.koin.core.scope.Scope
import viewmodel.MapViewModel

object ConfigurationMapViewModelDefinition: Function2<Scope, zt.a_2, MapViewModel> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: zt.a_2): MapViewModel = ConfigurationMapViewModel(
        com.google.firebase.a_2.g(scope) as CoyoteApplication
    )
}
