/*
 * Supplies the SpeedLimitProfileProvider as an AlertSpeedLimitProvider combining the current
 * alerting profile with an AlertSpeedLimitProfileFallback built from the shared
 * ProfileComponentFactory.
 */
package com.fenlerix.android.configuration

import alerting.profile2.AlertSpeedLimitProvider
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alerting.SpeedLimitProfileProvider

/**
 * The bound interface comes from the alerting package, while the implementation returned lives in
 * alerting.profile2.
 */
internal object SpeedLimitProfileSourceDefinition : Function2<Scope, DefinitionParameters, SpeedLimitProfileProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SpeedLimitProfileProvider {
        val apProvider = scope.get<AlertingProfileProvider>()
        val componentFactory = scope.get<ProfileComponentFactory>()
        return AlertSpeedLimitProvider(apProvider.profile, AlertSpeedLimitProfileFallback(componentFactory));
    }
}
