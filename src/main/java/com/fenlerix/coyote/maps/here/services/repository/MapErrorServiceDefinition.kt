/*
 * Koin definition that builds DefaultMapErrorService, exposed as MapErrorService, from three
 * dependencies resolved in the scope plus the Android application's resources.
 */
package com.fenlerix.coyote.maps.here.services.repository

import com.fenlerix.coyote.maps.services.utils.MapErrorService
import com.fenlerix.coyote.maps.services.utils.DefaultMapErrorService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MapErrorServiceDefinition: Function2<Scope, DefinitionParameters, MapErrorService> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapErrorService {
        // These resources come from the application rather than an activity, and
        // androidApplication() throws if Koin has no Android context.
        return DefaultMapErrorService(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.androidApplication().resources
        )
    }
}
