/*
 * Builds the VolumeController from a SettingsObserver on the application, one scope-resolved
 * dependency, the sound settings repository and the constant 100.
 */
package com.fenlerix.android.mobile.app

import android.os.Handler
import app.audio.VolumeController
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.settings.repository.SettingsRepositories
import observers.SettingsObserver
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VolumeControllerDefinition : Function2<Scope, DefinitionParameters, VolumeController> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): VolumeController {
        // The cast throws ClassCastException unless the scope's application is a
        // CoyoteApplication.
        val application = scope.androidApplication() as CoyoteApplication
        val soundSettingsRepository = scope.get<SettingsRepositories>().soundSettingsRepository
        val settingsObserver = SettingsObserver(
            application,
            Handler()
        )
        val volumeController = VolumeController(
            settingsObserver,
            scope.get(),
            soundSettingsRepository,
            100
        )
        return volumeController
    }
}
