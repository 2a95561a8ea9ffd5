/*
 * Koin definition that assembles OperatorSettingsImpl from the Android application and three
 * singles from the scope: ProfileConfigManager, ValriLin and SettingsRepositories.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import com.fenlerix.android.mobile.services.partner.OperatorSettingsImpl
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.jump.service.ProfileConfigManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OperatorSettingsDefinition : Function2<Scope, DefinitionParameters, OperatorSettings> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OperatorSettings {
        // The application is cast to ICoyoteNewApplication. If the running Application does not
        // implement it, a ClassCastException is thrown when OperatorSettings is first requested.
        return OperatorSettingsImpl(
            scope.androidApplication() as ICoyoteNewApplication,
            scope.get<ProfileConfigManager>(null, null),
            scope.get<ValriLin>(null, null),
            scope.get<SettingsRepositories>(null, null)
        )
    }

}
