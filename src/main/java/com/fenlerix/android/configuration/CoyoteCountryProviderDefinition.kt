package com.fenlerix.android.configuration

import app.customer.CountryProvider
import app.signin.CoyoteCountryProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoyoteCountryProviderDefinition : Function2<Scope, ParametersHolder, CountryProvider> {

    /**
     * Exposes CoyoteCountryProvider as CountryProvider; its single dependency is resolved from the
     * scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CountryProvider {
        return CoyoteCountryProvider(scope.get())
    }
}
