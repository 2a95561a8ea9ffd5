/*
 * Wraps one string setting under the "GDPR_CONSENT" key of the given store, created lazily on
 * first access and then reused.
 */
package com.fenlerix.gdpr.data

import gdprjson.GdprConsentSetting
import app.prefs.SettingsStore
import com.fenlerix.android.settings.model.StorageStringSetting

class GDPRConsentStorageDataSource(private val storageAccessor: SettingsStore) {

    private val consentSetting by lazy {
        GdprConsentSetting(StorageStringSetting("GDPR_CONSENT", storageAccessor))
    }

    fun getConsentSettings() = consentSetting
}
