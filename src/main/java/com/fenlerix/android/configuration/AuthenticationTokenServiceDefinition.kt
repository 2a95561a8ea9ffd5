package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.CoyoteEnvironment
import com.fenlerix.android.service.authentication.AuthenticationTokenService
import com.fenlerix.android.service.authentication.DefaultAuthenticationModelFactory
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
        // Despite its name, storagePaths holds the CoyoteEnvironment, which is cast below to reach
        // coyoteDir.
        val storagePaths = app.coyoteEnvironment
        val coyoteAppConfig = app.applicationConfiguration
        val networkRetry = app.buildConfigAccessor
        val routeController = scope.get<RouteController>()
        val alertingAuthenticationModelSingleton = app.alertingAuthenticationConfiguration
        // baseUrl is the fixed prefix "5009_" only for the APP service type; every other type gets
        // an empty string.
        val baseUrl =
                if (coyoteAppConfig.serviceType == ValriLinConfigurationModel.ValriLinType.APP) {
                    coyoteAppConfig.getServiceCode()
                    "5009_"
                } else ""
        val authenticationModelFactory = DefaultAuthenticationModelFactory(alertingAuthenticationModelSingleton, routeController, baseUrl)

        val authenticationApi = AuthenticationApi()
        val dordeTorRepository = scope.get<DordeTorRepository>()
        val ctx = app.applicationContext
        // The service receives coyoteDir as an absolute path string, along with the server V2
        // configuration.
        return DefaultAuthenticationService(authenticationApi, authenticationModelFactory, dordeTorRepository, ctx,
                (storagePaths as CoyoteEnvironment).coyoteDir.absolutePath, app.serverV2Configuration)
    }
}
