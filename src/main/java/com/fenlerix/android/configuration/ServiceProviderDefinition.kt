package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.google.firebase.a_2
import app.dispatch.AppServiceProvider
import app.dispatch.ServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ServiceProviderDefinition : Function2<Scope, DefinitionParameters, ServiceProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ServiceProvider {
        // The cast throws ClassCastException unless a_2.g returns a CoyoteApplication. The
        // provider wraps that app and its service locator.
        val app : CoyoteApplication = a_2.g(scope) as CoyoteApplication
        return AppServiceProvider(app, app.getServiceLocator())
    }
}
