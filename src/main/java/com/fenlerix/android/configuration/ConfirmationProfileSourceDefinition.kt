/*
 * Supplies a confirmation-profile provider as an AlertConfirmationProvider built from the current
 * alerting profile and an AlertConfirmationProfileFallback made from the shared
 * ProfileComponentFactory.
 */
package com.fenlerix.android.configuration

import app.alerting.confirm.AlertConfirmationProvider
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The bound type is the fully qualified alerting.profile3 AlertingProfileProvider, not the
 * imported com.fenlerix AlertingProfileProvider, which serves only as an input.
 */
internal object ConfirmationProfileSourceDefinition : Function2<Scope, DefinitionParameters, alerting.profile3.AlertingProfileProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): alerting.profile3.AlertingProfileProvider {
        val apProvider = scope.get<AlertingProfileProvider>()
        val componentFactory = scope.get<ProfileComponentFactory>()
        return AlertConfirmationProvider(apProvider.profile, AlertConfirmationProfileFallback(componentFactory));
    }
}
