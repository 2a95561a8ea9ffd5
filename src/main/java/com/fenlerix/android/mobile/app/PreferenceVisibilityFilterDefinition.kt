/*
 * Provides the PreferenceVisibilityFilter as a FeatureToggles that combines a
 * FeatureAvailabilityChecker, the profile configuration, an audio state probe and the voice
 * assistant settings.
 */
package com.fenlerix.android.mobile.app

import app.voice.features.FeatureToggles
import app.audio2.AudioStateProbe
import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.settings.FeatureAvailabilityChecker
import com.fenlerix.android.settings.PreferenceVisibilityFilter
import com.fenlerix.android.settings.model.SettingsState
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.services.vigilance.VigilanceAvailabilityService
import org.koin.core.scope.Scope
import freemium.FreemiumService
import org.koin.core.parameter.DefinitionParameters

/**
 * [PreferenceVisibilityFilter] service factory for dependency injection.
 */
internal object PreferenceVisibilityFilterDefinition : Function2<Scope, DefinitionParameters, PreferenceVisibilityFilter> {

    override fun invoke(scope: Scope,parameters: DefinitionParameters): PreferenceVisibilityFilter {
        // The settings property is read once, when the definition runs, and the object it returns
        // at that moment is what FeatureToggles receives.
        val settingsState: SettingsState = scope.get<SettingsRepositories>().getVoiceAssistantSettingsRepository().settings
        // Resolved once and shared, so the checker and FeatureToggles receive the same
        // ProfileConfigManager instance.
        val profileConfigManager:ProfileConfigManager = scope.get()
        // The checker is built inline from the freemium and vigilance availability services plus
        // the shared manager.
        return FeatureToggles(
            FeatureAvailabilityChecker(scope.get<FreemiumService>(), scope.get<VigilanceAvailabilityService>(), profileConfigManager),
            profileConfigManager,
            scope.get<AudioStateProbe>(),
            settingsState)
    }
}
