/*
 * Builds the GeoContentInitializerService binding as a LibGeoContentInitializerService, handing it
 * the application Context, the absolute path of the coyote directory, a new ApiGeoContent, three
 * scope-resolved dependencies and the application's appScope.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.AppInitializer
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.geocontent.services.GeoContentInitializerService
import com.fenlerix.android.geocontent.services.LibGeoContentInitializerService
import com.fenlerix.libraries.geocontent.impl.ApiGeoContent
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle32 :
    Function2<Scope, DefinitionParameters, GeoContentInitializerService> {
    /**
     * Besides the Application cast, storagePaths is cast to AppInitializer, which throws
     * ClassCastException if it has another type; getDirectory then yields the coyote directory,
     * passed on as its absolute path String.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeoContentInitializerService {
        // Casting the application to CoyoteApplication for its app scope throws
        // ClassCastException if another Application class is used.
        return LibGeoContentInitializerService(scope.androidApplication().applicationContext,
            ((scope.androidApplication() as CoyoteApplication).storagePaths as AppInitializer).getDirectory("coyote").absolutePath,
            ApiGeoContent(),
            scope.get(),
            scope.get(),
            (scope.androidApplication() as CoyoteApplication).appScope,
            scope.get())
    }
}
