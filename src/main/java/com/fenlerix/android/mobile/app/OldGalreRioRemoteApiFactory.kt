/*
 * Builds the OldGalreRioRemoteApi from the web service settings and a PayloadHashProvider over the
 * ValriLin engine and the country server update, sign-in and feature services.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.mobile.services.onboarding.galrerio.PayloadHashProvider
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioRemoteApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.RetrofitGalreRioService
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.library.common.model.settings.SettingsConfiguration
import com.lordevia.android.WebServicesConfiguration
import app.signin.SigninInfoSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Same wiring as GalreRioRemoteApiFactory, but builds a RetrofitGalreRioService as the
 * OldGalreRioRemoteApi.
 */
object OldGalreRioRemoteApiFactory: (Scope, DefinitionParameters) -> OldGalreRioRemoteApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OldGalreRioRemoteApi {
        // Resolved before anything else because its settings configuration must be begun before
        // PayloadHashProvider wraps it; the same instance serves both steps.
        val valriLin = scope.get<ValriLin>()
        // Same call as the newer factory: the engine fills a fresh SettingsConfiguration, which is
        // not kept.
        valriLin.settingsConfigurationBegin(SettingsConfiguration())
        // The hash provider takes the same four arguments as in GalreRioRemoteApiFactory, so a
        // change to its constructor must be made in both factories.
        return RetrofitGalreRioService(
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
