package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.geocontent.services.GeoContentInitializer
import com.fenlerix.android.geocontent.services.LibGeoContentInitializerService
import com.fenlerix.libraries.geocontent.impl.ApiGeoContent
import core.CoyoteEnvironment
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle32 :
    Function2<Scope, DefinitionParameters, GeoContentInitializer> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeoContentInitializer {
        // Casting the application to CoyoteApplication for buildConfigAccessor throws
        // ClassCastException if another Application class is used.
        return LibGeoContentInitializerService(scope.androidApplication().applicationContext,
            scope.get<CoyoteEnvironment>().coyoteDir.absolutePath,
            ApiGeoContent(),
            scope.get(),
            scope.get(),
            (scope.androidApplication() as CoyoteApplication).buildConfigAccessor,
            scope.get())
    }
}
