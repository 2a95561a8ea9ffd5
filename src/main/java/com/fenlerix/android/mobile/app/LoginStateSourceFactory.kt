package com.fenlerix.android.mobile.app

import actions.LoginStateSource
import app.actions.LoginStateTracker
import com.fenlerix.android.mobile.services.login.LoginService
import org.koin.core.scope.Scope

object LoginStateSourceFactory : Function2<Scope, zt.a_2, LoginStateSource> {
    /**
     * Wraps the LoginService from this scope; scope.get throws if none is defined.
     */
    override fun invoke(scope: Scope, parameters: zt.a_2): LoginStateSource = LoginStateTracker(
        scope.get<LoginService>()
    )
}
