/*
 * Koin definition that creates a DefaultServiceProvider without consulting the scope or
 * parameters.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import serviceprovider.DefaultServiceProvider
import serviceprovider.ServiceProvider
import org.koin.core.scope.Scope

object ServiceProviderDefinition: Function2<Scope, DefinitionParameters, ServiceProvider> {
    /**
     * A new DefaultServiceProvider is built on every invoke.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): ServiceProvider = DefaultServiceProvider()
}
