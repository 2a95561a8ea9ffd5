/*
 * Koin definition that exposes CoyoteCountryProvider as the CountryProvider, built from one
 * dependency resolved in the scope; the parameters are ignored.
 */
package com.fenlerix.android.configuration

import app.customer.CountryProvider
import app.signin.CoyoteCountryProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoyoteCountryProviderDefinition : Function2<Scope, DefinitionParameters, CountryProvider> {

    override fun invoke(scope: Scope, params: DefinitionParameters): CountryProvider {
        return CoyoteCountryProvider(scope.get())
    }
}
