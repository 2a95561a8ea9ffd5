/*
 * Builds the connectivity service over the Android application Koin was started with; CoreModule
 * registers it as a single, so one instance serves the whole container.
 */
package com.fenlerix.android.configuration

import com.fenlerix.coyoteInfrastructure.services.http.AndroidConnectivityService
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The network's connectivity, from the system's connectivity broadcasts.
 */
internal object ConnectivityServiceDefinition : Function2<Scope, DefinitionParameters, ConnectivityService> {
    /**
     * androidApplication() throws when Koin has no Android context, so this definition needs one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConnectivityService =
        AndroidConnectivityService(scope.androidApplication())
}
