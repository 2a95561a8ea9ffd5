/*
 * Builds the parameters backup manager from the application, the code settings its configuration
 * creates, and the config directory of the StoragePaths single.
 */
package com.fenlerix.android.configuration

import app.core.StoragePaths
import app.parameters.ParametersBackupManager
import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The engine's parameters (the app configuration's code settings), backed up into the config
 * directory.
 */
internal object ParametersBackupManagerDefinition : Function2<Scope, DefinitionParameters, ParametersBackupManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParametersBackupManager {
        // The cast throws ClassCastException unless Koin's Android context is the
        // CoyoteApplication.
        val application = scope.androidApplication() as CoyoteApplication
        // The code settings are created once, here, when the single is first built.
        return ParametersBackupManager(
            application,
            application.applicationConfiguration.createCodeSettings(application),
            scope.get<StoragePaths>().configDir
        )
    }
}
