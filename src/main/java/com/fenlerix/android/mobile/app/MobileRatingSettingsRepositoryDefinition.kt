/*
 * Builds the rating settings repository on a PrefixedSettings wrapper that combines
 * container-resolved settings with a CustomerIdProvider. Each run of the definition creates a new
 * wrapper and a new provider.
 */
package com.fenlerix.android.mobile.app

import app.prefs.PrefixedSettings
import com.fenlerix.android.mobile.services.rating.settings.MobileRatingSettingsRepository
import com.fenlerix.android.settings.CustomerIdProvider
import org.koin.core.definition.Definition

val MobileRatingSettingsRepositoryDefinition: Definition<MobileRatingSettingsRepository> = {
    MobileRatingSettingsRepository(get(), PrefixedSettings(get(), CustomerIdProvider(get())))
}
