package com.fenlerix.coyote.maps.here.services.repository

import app.MapApplication
import app.mapconfig.MapConfigurationProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MapConfigurationProviderDefinition: Function2<Scope, DefinitionParameters, MapConfigurationProvider> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapConfigurationProvider{
        // Throws ClassCastException unless the application is a MapApplication; the config
        // provider comes from its component, not Koin.
        val configProvider = (scope.androidApplication() as MapApplication).component.configProvider()
        return MapConfigurationProvider(configProvider)
    }
}
