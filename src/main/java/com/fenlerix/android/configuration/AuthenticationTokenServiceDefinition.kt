package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.authentication.AuthenticationTokenService
import com.fenlerix.android.icoyote.services.alerting.AlertingAuthenticationConfiguration
import com.fenlerix.android.icoyote.services.authentication.DefaultAuthenticationModelProvider
import com.lordevia.android.ServerV2Configuration
import com.fenlerix.android.icoyote.services.authentication.DefaultAuthenticationService
import com.fenlerix.libraries.authentication.AuthenticationApi
import com.fenlerix.library.common.model.ValriLinConfigurationModel
import app.customer.DordeTorRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.route.RouteController

internal object AuthenticationTokenServiceDefinition : Function2<Scope, DefinitionParameters, AuthenticationTokenService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticationTokenService {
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
        val service = DefaultAuthenticationService(authenticationApi, authenticationModelFactory, dordeTorRepository, ctx,
                storagePaths.externalDir.absolutePath, scope.get<ServerV2Configuration>())
        return AuthenticationTokenService { context, reason -> service.getToken(context, reason) }
    }
}
