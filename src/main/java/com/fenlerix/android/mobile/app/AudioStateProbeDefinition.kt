/*
 * Builds the AudioStateProbe as a BluetoothHeadsetMonitor that receives one scope dependency, the
 * sound settings from SettingsRepositories, and the Android application, in that positional order.
 */
package com.fenlerix.android.mobile.app

import app.audio2.AudioStateProbe
import app.audio.BluetoothHeadsetMonitor
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AudioStateProbeDefinition : Function2<Scope, DefinitionParameters, AudioStateProbe> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AudioStateProbe {
        // The first argument's type is inferred from the constructor parameter, so a binding for
        // it must exist in the scope or Koin fails when this definition runs.
        return BluetoothHeadsetMonitor(
            scope.get(),
            scope.get<SettingsRepositories>().soundSettingsRepository.settings,
            scope.androidApplication()
        )
    }

}
