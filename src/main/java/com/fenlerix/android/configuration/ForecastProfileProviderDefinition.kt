/*
 * Supplies the ForecastProfileProvider as an AlertingProfileForecastProvider that combines the
 * current alerting profile with a ForecastDisplayProfileFallback built from the shared
 * ProfileComponentFactory.
 */
package com.fenlerix.android.configuration

import elveria.AlertingProfileForecastProvider
import forecastprofile.ForecastProfileProvider
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ForecastProfileProviderDefinition : Function2<Scope, DefinitionParameters, ForecastProfileProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForecastProfileProvider {
        // Neither dependency is created here; both come from Koin, and get throws if either is
        // undefined in this scope.
        val apProvider = scope.get<AlertingProfileProvider>()
        val componentFactory = scope.get<ProfileComponentFactory>()
        return AlertingProfileForecastProvider(apProvider.profile, ForecastDisplayProfileFallback(componentFactory));
    }
}
