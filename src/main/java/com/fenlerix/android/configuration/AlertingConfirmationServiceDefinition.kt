/*
 * Assembles the AlertingConfirmationService in layers. An AutoInterruptAlertConfirmation is fed by
 * position, alerting profile and speed limit. A DefaultConfirmationHandler combines it with the
 * Koin-bound AlertConfirmationHandler and a ConfirmationMapper. A DefaultAlertConfirmationService
 * drives that handler with the moto service, task scheduler and profile provider. The result is
 * wrapped in a ConfirmationCounterService tied to the user settings repository.
 */
package com.fenlerix.android.configuration

import alerting.profile3.AlertingProfileProvider
import com.fenlerix.android.app.confirmation.AutoInterruptAlertConfirmation
import com.fenlerix.android.app.confirmation.DefaultConfirmationHandler
import com.fenlerix.android.app.confirmation.ConfirmationMapper
import com.fenlerix.android.service.alerting.ConfirmationCounterService
import com.fenlerix.android.service.alerting.DefaultAlertConfirmationService
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService
import com.fenlerix.coyote.services.moto.MotoService
import alerting.confirmation.AlertConfirmationHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.positioning.listener.PositionProvider
import app.concurrent.scheduling.TaskScheduler
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService

internal object AlertingConfirmationServiceDefinition : Function2<Scope, DefinitionParameters, AlertingConfirmationService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AlertingConfirmationService {
        // AlertingProfileProvider is resolved here and again for the inner service, and each get
        // returns whatever Koin binds, which need not be one shared instance.
        val autoInterruptAlertConfirmation = AutoInterruptAlertConfirmation(
                scope.get<PositionProvider>(),
                scope.get<AlertingProfileProvider>(),
                scope.get<SpeedLimitService>()
        )
        // The AlertConfirmationHandler from the scope comes first, then the auto-interrupt
        // confirmation built above and the mapper.
        val confirmationHandler = DefaultConfirmationHandler(
                scope.get<AlertConfirmationHandler>(),
                autoInterruptAlertConfirmation,
                scope.get<ConfirmationMapper>()
        )
        // Callers receive only the ConfirmationCounterService, and the inner
        // DefaultAlertConfirmationService is not kept anywhere else here.
        return ConfirmationCounterService(DefaultAlertConfirmationService(
                scope.get<MotoService>(),
                confirmationHandler,
                scope.get<TaskScheduler>(),
                scope.get<AlertingProfileProvider>()
        ), scope.get<SettingsRepositories>().userSettingsRepository)
    }
}
