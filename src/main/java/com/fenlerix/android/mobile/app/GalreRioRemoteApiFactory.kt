/*
 * Builds the GalreRioRemoteApi as a GalreRioRemoteService configured with web service settings and
 * a PayloadHashProvider. The ValriLin engine is resolved first, and a settings configuration is
 * begun on it. Only then is the hash provider built around it, together with the country server
 * update, sign-in and feature services.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.mobile.services.onboarding.galrerio.PayloadHashProvider
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioRemoteApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioRemoteService
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.library.common.model.settings.SettingsConfiguration
import com.lordevia.android.WebServicesConfiguration
import app.signin.SigninInfoSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GalreRioRemoteApiFactory: (Scope, DefinitionParameters) -> GalreRioRemoteApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GalreRioRemoteApi {
        // The same ValriLin instance is prepared below and then handed to PayloadHashProvider, so
        // the preparation applies to the engine the provider uses.
        val valriLin = scope.get<ValriLin>()
        // Runs before the provider is built: the engine fills a fresh SettingsConfiguration, which
        // is not kept.
        valriLin.settingsConfigurationBegin(SettingsConfiguration())
        return GalreRioRemoteService(
                scope.get<WebServicesConfiguration>(),
                PayloadHashProvider(
                        valriLin,
                        scope.get<CountryServerUpdateService>(),
                        scope.get<SigninInfoSource>(),
                        scope.get<FeatureCheckerService>()
                )
        )
    }
}
