package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.mobile.services.onboarding.galrerio.PayloadHashProvider
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioRemoteApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.RetrofitGalreRioService
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.library.common.model.settings.SettingsConfiguration
import app.signin.SigninInfoSource
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Same wiring as GalreRioRemoteApiFactory, but builds a RetrofitGalreRioService as the
 * OldGalreRioRemoteApi.
 */
object OldGalreRioRemoteApiFactory: (Scope, DefinitionParameters) -> OldGalreRioRemoteApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OldGalreRioRemoteApi {
        val valriLin = scope.get<ValriLin>()
        // Same side effect as the newer factory: resolving this API replaces the ValriLin
        // settings configuration with a fresh default.
        valriLin.setSettingsConfiguration(SettingsConfiguration())
        // Throws ClassCastException if the application is not a CoyoteApplication.
        return RetrofitGalreRioService(
                (scope.androidApplication() as CoyoteApplication).webServicesConfiguration,
                PayloadHashProvider(
                        valriLin,
                        scope.get<CountryServerUpdateService>(),
                        scope.get<SigninInfoSource>(),
                        scope.get<FeatureCheckerService>()
                )
        )
    }
}
