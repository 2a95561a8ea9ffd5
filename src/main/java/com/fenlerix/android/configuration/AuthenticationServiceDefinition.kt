package com.fenlerix.android.configuration

import app.customer.DordeTorRepository
import app.route.RouteController
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.icoyote.services.alerting.AlertingAuthenticationConfiguration
import com.fenlerix.android.icoyote.services.authentication.AuthenticationService
import com.fenlerix.android.icoyote.services.authentication.DefaultAuthenticationModelProvider
import com.fenlerix.android.icoyote.services.authentication.DefaultAuthenticationService
import com.fenlerix.libraries.authentication.AuthenticationApi
import com.fenlerix.library.common.model.ValriLinConfigurationModel
import com.lordevia.android.ServerV2Configuration
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The app's authentication service (the authentication token service asks its tokens of it).
 */
internal object AuthenticationServiceDefinition : Function2<Scope, DefinitionParameters, AuthenticationService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticationService {
        val app = scope.androidApplication() as CoyoteApplication
        // The authentication files go under the app's storage root.
        val storagePaths = app.storagePaths
        val coyoteAppConfig = app.applicationConfiguration
        val networkRetry = app.buildConfigAccessor
        val routeController = scope.get<RouteController>()
        val alertingAuthenticationModelSingleton = scope.get<AlertingAuthenticationConfiguration>()
        // baseUrl is the fixed prefix "5009_" only for the APP service type; every other type gets
        // an empty string.
        val baseUrl =
                if (coyoteAppConfig.serviceType == ValriLinConfigurationModel.ValriLinType.APP) "5009_" else ""
        val authenticationModelFactory = DefaultAuthenticationModelProvider(alertingAuthenticationModelSingleton, routeController, networkRetry.versionName, baseUrl)

        val authenticationApi = AuthenticationApi()
        val dordeTorRepository = scope.get<DordeTorRepository>()
        val ctx = app.applicationContext
        // The service receives the storage root as an absolute path string, along with the server V2
        // configuration; tokens are asked of it by context and reason.
        return DefaultAuthenticationService(authenticationApi, authenticationModelFactory, dordeTorRepository, ctx,
                storagePaths.externalDir.absolutePath, scope.get<ServerV2Configuration>())
    }
}
