/*
 * Koin definition that exposes a CountryCodeProvider as the UserCountryRepository, giving it one
 * dependency resolved from the scope by type.
 */
package com.fenlerix.android.mobile.app

import country3.CountryCodeProvider
import country3.UserCountryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CountryCodeProviderDefinition: Function2<Scope, DefinitionParameters, UserCountryRepository> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): UserCountryRepository {
        return CountryCodeProvider(p1.get())
    }
}
