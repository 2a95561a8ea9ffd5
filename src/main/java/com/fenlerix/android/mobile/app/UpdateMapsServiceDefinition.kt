/*
 * Builds the UpdateMapsService as an OfflineMapsUpdater wired to an OfflineMapsErrorListener,
 * which is given an OfflineMapsErrorMessageProvider built on the Android application.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService
import app.config2.OfflineMapsErrorListener
import app.maps.OfflineMapsUpdater
import app.offline.OfflineMapsErrorMessageProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateMapsServiceDefinition : Function2<Scope, DefinitionParameters, UpdateMapsService> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UpdateMapsService {
        val androidApplication = scope.androidApplication()
        val errorMessageProvider = OfflineMapsErrorMessageProvider(androidApplication)
        // The listener is built before the updater because it is the updater's middle argument;
        // its other two dependencies come from the scope.
        val errorListener = OfflineMapsErrorListener(scope.get(), errorMessageProvider, scope.get())
        return OfflineMapsUpdater(scope.get(), errorListener, scope.get())
    }
}
