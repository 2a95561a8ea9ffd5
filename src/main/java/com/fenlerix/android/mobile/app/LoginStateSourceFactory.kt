package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import actions.LoginStateSource
import app.actions.LoginStateTracker
import com.fenlerix.android.mobile.services.login.LoginService
import org.koin.core.scope.Scope

object LoginStateSourceFactory : Function2<Scope, DefinitionParameters, LoginStateSource> {
    /**
     * Wraps the LoginService from this scope; scope.get throws if none is defined.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginStateSource = LoginStateTracker(
        scope.get<LoginService>()
    )
}
