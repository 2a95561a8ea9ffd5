/*
 * Builds the rating settings once, on first access to settings; the rated flag and session list
 * are stored in sessionStorage, and the dialog list in storageDataAccessor.
 */
package com.fenlerix.android.mobile.services.rating.settings

import app.prefs.SettingsStore
import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageStringSetSetting

class MobileRatingSettingsRepository(
    private val storageDataAccessor: SettingsStore,
    private val sessionStorage: SettingsStore
) {

    val settings: MobileRatingSettings by lazy {
        MobileRatingSettings(
            StorageBooleanSetting("_RATED_V2", sessionStorage),
            StorageStringSetSetting("_RATING_V2", sessionStorage),
            StorageStringSetSetting("RATING_DIALOG_V2", storageDataAccessor)
        )
    }

}
