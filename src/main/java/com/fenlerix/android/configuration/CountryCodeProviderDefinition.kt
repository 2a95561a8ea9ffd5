/*
 * Builds the country code provider from one dependency resolved by type and the general settings
 * repository of the SettingsRepositories single.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.SettingsRepositories
import country.CountryCodeProvider
import country.CountryCodeProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The country code: the country server's answer, else the general settings' country.
 */
internal object CountryCodeProviderDefinition : Function2<Scope, DefinitionParameters, CountryCodeProvider> {
    /**
     * Both lookups run when the single is first built, not at registration.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CountryCodeProvider =
        CountryCodeProviderImpl(scope.get(), scope.get<SettingsRepositories>().generalSettingsRepository)
}
