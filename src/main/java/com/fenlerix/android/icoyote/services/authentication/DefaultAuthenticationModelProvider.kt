/*
 * Builds an AuthenticationModel for a dordeTor from four configuration parameters, the client
 * version and an id made of a prefix plus the RouteController token.
 */
package com.fenlerix.android.icoyote.services.authentication

import com.fenlerix.android.icoyote.services.alerting.AlertingAuthenticationConfiguration
import app.route.RouteController
import com.fenlerix.libraries.authentication.AuthenticationModel

/**
 * Class responsible to handle [AuthenticationModel]
 */
class DefaultAuthenticationModelProvider(private val authenticationConfiguration: AlertingAuthenticationConfiguration,
                                         private val telephonyIdProvider: RouteController,
                                         private val clientVersion: String,
                                         private val longIdPrefix: String): AuthenticationModelProvider {

    /**
     * Configuration and token are read on every call, so each model reflects their current values.
     */
    override fun createAuthenticationModel(dordeTor: String): AuthenticationModel {
        // The arguments are positional: third, first, client version, dordeTor, prefixed id,
        // fourth, second. Their numbering does not follow position.
        return AuthenticationModel(
            authenticationConfiguration.getThirdAuthParameter(),
            authenticationConfiguration.getFirstAuthParameter(),
            clientVersion,
            dordeTor,
            "${longIdPrefix}${telephonyIdProvider.getToken().value}",
            authenticationConfiguration.getFourthAuthParameter(),
            authenticationConfiguration.getSecondAuthParameter()
            )
    }
}
