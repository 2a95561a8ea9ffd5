/*
 * Creates the LoginServiceImpl from the scope's LoginRequestFactory and registers it with the
 * application as a service binding listener before returning it.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import app.actions.LoginRequestFactory
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.login.LoginServiceImpl
import org.koin.core.scope.Scope

object LoginServiceFactory : Function2<Scope, DefinitionParameters, LoginService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginService {
        val application = scope.androidApplication() as CoyoteApplication
        val loginService = LoginServiceImpl(
            scope.get<LoginRequestFactory>()
        )
        // Registration is a side effect of resolution. Each invocation hands a new
        // LoginServiceImpl to addServiceBindingListener.
        application.addServiceBindingListener(loginService)
        return loginService
    }
}
