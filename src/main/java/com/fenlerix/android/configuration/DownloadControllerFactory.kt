/*
 * Builds a DownloadController for Koin by resolving the ServiceProvider from the current scope and
 * passing four of its members straight into the constructor.
 */
package com.fenlerix.android.configuration

import download.DownloadController
import app.dispatch.ServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object DownloadControllerFactory : Function2<Scope, DefinitionParameters, DownloadController> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DownloadController {
        val provider : ServiceProvider = scope.get()
        // Arguments are positional, so keep this order matched to the DownloadController
        // constructor; definition parameters are unused.
        return DownloadController(
            provider.routeRenderer,
            provider.navigationHelper,
            provider.speedLimitProvider,
            provider.eventSource
        )
    }
}
