package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import app.dispatch.AppServiceProvider
import app.dispatch.ServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ServiceProviderDefinition : Function2<Scope, DefinitionParameters, ServiceProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ServiceProvider {
        // The cast throws ClassCastException unless androidApplication() returns a CoyoteApplication. The
        // provider wraps that app and its module factory.
        val app : CoyoteApplication = scope.androidApplication() as CoyoteApplication
        return AppServiceProvider(app, app.getModuleFactory())
    }
}
