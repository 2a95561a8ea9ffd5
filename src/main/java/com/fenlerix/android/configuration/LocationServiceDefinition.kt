package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.icoyote.services.location.DefaultLocationService
import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.coyote.services.location.LocationService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The position, speed and GPS availability the map container, speed panel and favourites read
 * (what the module factory's createLocationService used to build).
 */
internal object LocationServiceDefinition : Function2<Scope, DefinitionParameters, LocationService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationService {
        return DefaultLocationService(scope.get<GpsStateService>(), scope.androidApplication() as CoyoteApplication)
    }
}
