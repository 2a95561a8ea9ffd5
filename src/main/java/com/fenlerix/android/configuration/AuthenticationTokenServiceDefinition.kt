/*
 * Provides AuthenticationTokenService as a lambda that forwards each token request to the
 * AuthenticationService resolved from the Koin scope.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.authentication.AuthenticationTokenService
import com.fenlerix.android.icoyote.services.authentication.AuthenticationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationTokenServiceDefinition : Function2<Scope, DefinitionParameters, AuthenticationTokenService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticationTokenService {
        // The token is asked of the app's authentication service by context and reason.
        val service = scope.get<AuthenticationService>()
        // The service is captured when the definition runs, so later token requests reuse that
        // instance instead of resolving it again.
        return AuthenticationTokenService { context, reason -> service.getToken(context, reason) }
    }
}
