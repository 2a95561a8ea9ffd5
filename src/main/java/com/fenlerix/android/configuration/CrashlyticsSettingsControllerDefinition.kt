/*
 * Creates the CrashlyticsSettingsController from the application, the advanced settings, the
 * service lifecycle observer and the profile config manager. It calls register() on the controller
 * before handing it to Koin, so each instance from this definition is already registered when a
 * caller first receives it.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.service.services.ServiceLifecycleObserver
import com.fenlerix.android.settings.repository.AdvancedSettingsRepository
import com.fenlerix.android.tracking.CrashlyticsSettingsController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CrashlyticsSettingsControllerDefinition : Function2<Scope, DefinitionParameters, CrashlyticsSettingsController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CrashlyticsSettingsController {
        // The advancedSettings property is read once, at creation time, and only that value is
        // passed on.
        val advancedSettings = scope.get<AdvancedSettingsRepository>().advancedSettings
        // The cast throws ClassCastException unless androidApplication() yields a CoyoteApplication.
        val crashlyticsSettingsController = CrashlyticsSettingsController(scope.androidApplication() as CoyoteApplication, advancedSettings,
                scope.get<ServiceLifecycleObserver>(), scope.get<ProfileConfigManager>())
        // Registration happens before the return, so a failure in register() means no controller
        // is handed out.
        crashlyticsSettingsController.register()
        return crashlyticsSettingsController
    }
}
