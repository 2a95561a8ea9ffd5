/*
 * Assembles a DayNightModeManager from two mode selectors and publishes it as the
 * DayNightModeSource.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import app.daynight.DayNightSelector
import app.daynight2.NightModeSelector
import app.daynight2.NightModeSettingObserver
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.services.dayNight.DayNightModeManager
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector
import com.fenlerix.coyote.services.dayNight.DayNightModeSource
import org.koin.core.scope.Scope

object DayNightModeManagerDefinition : Function2<Scope, DefinitionParameters, DayNightModeSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): DayNightModeSource {

        // The observer is given the general settings repository, not the whole
        // SettingsRepositories.
        val settingsRepository =
            scope.get<SettingsRepositories>().getGeneralSettingsRepository()
        // Built here, not resolved from Koin, so each invocation creates its own observer.
        val nightModeSettingObserver =
            NightModeSettingObserver(
                scope.get(),
                settingsRepository
            )

        val dayNightSelector = scope.get<DayNightSelector>()

        // The setting-based NightModeSelector is listed before the injected DayNightSelector;
        // DayNightModeManager receives them in that order.
        val dayNightProviders = listOf<DayNightModeSelector>(
            NightModeSelector(nightModeSettingObserver),
            dayNightSelector
        )

        return DayNightModeManager(dayNightProviders)
    }
}
