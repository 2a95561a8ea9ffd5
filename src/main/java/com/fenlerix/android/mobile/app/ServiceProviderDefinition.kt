package com.fenlerix.android.mobile.app

import serviceprovider.DefaultServiceProvider
import serviceprovider.ServiceProvider
import org.koin.core.scope.Scope

object ServiceProviderDefinition: Function2<Scope, zt.a_2, ServiceProvider> {
    /**
     * A new DefaultServiceProvider is returned on each call, and neither argument is used.
     */
    override fun invoke(scope: Scope, it: zt.a_2): ServiceProvider = DefaultServiceProvider()
}
