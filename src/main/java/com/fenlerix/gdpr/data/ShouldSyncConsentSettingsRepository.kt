/*
 * Exposes one boolean setting under the "GDPR_SHOULD_SYNC_CONSENT" key of the given store, created
 * lazily on first access and returned on every later call.
 */
package com.fenlerix.gdpr.data

import gdprjson.GdprShouldSyncSetting
import app.prefs.SettingsStore
import com.fenlerix.android.settings.model.StorageBooleanSetting

class ShouldSyncConsentSettingsRepository(private val storageDataAccessor: SettingsStore) {

    private val syncSetting by lazy {
        GdprShouldSyncSetting(StorageBooleanSetting("GDPR_SHOULD_SYNC_CONSENT", storageDataAccessor))
    }

    fun	getSyncSettings() = syncSetting

}
