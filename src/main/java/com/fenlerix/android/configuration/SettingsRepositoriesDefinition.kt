/*
 * Builds SettingsRepositories over the default SharedPreferences, paired with a
 * SettingsDefaultsApplier made from the application configuration.
 */
package com.fenlerix.android.configuration

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.settings.SettingsDefaultsApplier
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Preferences come from androidContext(), while the configuration comes from androidApplication()
 * cast to CoyoteApplication; the variable named context holds that application.
 * getDefaultSharedPreferences opens the package's default preferences file, so these repositories
 * share it with any other code using the defaults.
 */
val SettingsRepositoriesDefinition: Scope.(DefinitionParameters) -> SettingsRepositories = {
    val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(
            androidContext()
        )
    val context = androidApplication() as CoyoteApplication
    SettingsRepositories(
        SettingsDefaultsApplier(
            context.applicationConfiguration
        ),
        sharedPreferences
    )
}
