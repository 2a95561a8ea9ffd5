package com.fenlerix.coyote.maps.here.services.repository

import app.navigation3.AppComponent
import app.mapconfig.MapConfigurationProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MapConfigurationProviderDefinition: Function2<Scope, DefinitionParameters, MapConfigurationProvider> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapConfigurationProvider{
        // Throws ClassCastException unless the application is an AppComponent; the config
        // provider comes from its component, not Koin.
        val configProvider = (scope.androidApplication() as AppComponent).mapComponent.mapInputController
        return MapConfigurationProvider(configProvider)
    }
}
