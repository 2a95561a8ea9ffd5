/*
 * Creates a SigninInfoProvider and registers it with the application as a service binding
 * listener. The same object is then returned as the SigninInfoSource.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.signin.SigninInfoProvider
import app.signin.SigninInfoSource

object SigninInfoSourceDefinition : Function2<Scope, DefinitionParameters, SigninInfoSource> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SigninInfoSource {
        val signinInfoProvider = SigninInfoProvider()
        val app : CoyoteApplication = scope.androidApplication() as CoyoteApplication
        // Each invocation registers one more listener on the app, so repeated resolution adds a
        // new listener every time.
        app.addServiceBindingListener(signinInfoProvider)
        return signinInfoProvider
    }
}
