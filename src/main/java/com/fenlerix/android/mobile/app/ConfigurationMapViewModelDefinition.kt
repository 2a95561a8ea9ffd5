/*
 * Koin definition creating the ConfigurationMapViewModel implementation of MapViewModel, bound to
 * the application-wide CoyoteApplication rather than to any activity.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.configuration.ConfigurationMapViewModel
import org.koin.core.scope.Scope
import viewmodel.MapViewModel

/**
 * The cast requires the Application to be a CoyoteApplication, otherwise resolution throws.
 */
object ConfigurationMapViewModelDefinition: Function2<Scope, DefinitionParameters, MapViewModel> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: DefinitionParameters): MapViewModel = ConfigurationMapViewModel(
        scope.androidApplication() as CoyoteApplication
    )
}
