/*
 * Koin definition that assembles DefaultOverlayPermissionHelper as an OverlayController, taking
 * user and advanced settings from SettingsRepositories.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.jump.activity.settings.DefaultOverlayPermissionHelper
import com.fenlerix.android.jump.activity.settings.OverlayController
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OverlayPermissionHelperDefinition : Function2<Scope, DefinitionParameters, OverlayController> {

    override fun invoke(scope: Scope, params: DefinitionParameters): OverlayController {
        return with(scope){
            val settings = get<SettingsRepositories>()
            // The four bare get() calls resolve by the types of their positional constructor
            // parameters, so their order must follow the constructor.
            DefaultOverlayPermissionHelper(
                settings.userSettingsRepository,
                get(),
                get(),
                get(),
                settings.advancedSettingsRepository.advancedSettings,
                get()
            )
        }
    }
}
