/*
 * Supplies AlertingProfileProvider as a DefaultAlertingProfileProvider, building its
 * CountryCodeLocaleService inline rather than resolving one from the container.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.alertingprofile.CountryCodeLocaleService
import com.fenlerix.android.service.alertingprofile.DefaultAlertingProfileProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * A new CountryCodeLocaleService is created on each run of this definition, so it is not shared
 * with other definitions.
 */
val AlertingProfileProviderDefinition: Scope.(DefinitionParameters) -> AlertingProfileProvider = {
    val countryCodeLocaleService = CountryCodeLocaleService(get(), get())
    DefaultAlertingProfileProvider(
        get(),
        countryCodeLocaleService,
        get()
    )
}
