/*
 * Exposes the LoginService to LoginStageService consumers by wrapping it in a LoginStateTracker.
 */
package com.fenlerix.android.mobile.app

import app.actions.LoginStateTracker
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.login.LoginStageService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginStateSourceFactory : Function2<Scope, DefinitionParameters, LoginStageService> {
    /**
     * If LoginServiceFactory supplies LoginService, resolving it here also triggers that factory's
     * binding listener registration.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginStageService = LoginStateTracker(
        scope.get<LoginService>()
    )
}
