/*
 * Builds OfflineMapsSettings lazily from twelve typed settings over the shared SettingsStore,
 * whose keys name map versions, rejection counts, timestamps and sizes. The object is created on
 * the first read of settings, and the same instance is returned afterwards.
 */
package com.fenlerix.android.settings.repository

import com.fenlerix.android.settings.model.OfflineMapsSettings
import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageIntSetting
import com.fenlerix.android.settings.model.StorageLongSetting
import com.fenlerix.android.settings.model.StorageStringSetting
import app.prefs.SettingsStore

class OfflineMapsSettingsRepository(private val storage: SettingsStore) {
    val settings by lazy {
        // Arguments are positional. Neighbours of one type can be swapped without a compile error:
        // the two longs in third and fourth place, the four strings from CURRENT_MAP_VERSION to
        // offlineMaps_lastKnownUpdate, and the last three longs. Key strings such as
        // LAST_MAP_UPDATE_POLL_TIMESTAMP_KEY are passed exactly as written, suffix included.
        OfflineMapsSettings(
            StorageStringSetting(
                "OfflineMapsUpdateLastKnowCurrentVersion",
                storage
            ),
            StorageIntSetting(
                "OfflineMapsUpdateRejectionCount",
                storage
            ),
            StorageLongSetting(
                "OfflineMapsUpdateRejectionTime",
                storage
            ),
            StorageLongSetting(
                "LAST_MAP_UPDATE_POLL_TIMESTAMP_KEY",
                storage
            ),
            StorageBooleanSetting(
                "HAS_UPDATE_AVAILABLE",
                storage
            ),
            StorageStringSetting(
                "CURRENT_MAP_VERSION",
                storage
            ),
            StorageStringSetting(
                "AVAILABLE_MAP_VERSION",
                storage
            ),
            StorageStringSetting(
                "offlineMapsUpdateDate",
                storage
            ),
            StorageStringSetting(
                "offlineMaps_lastKnownUpdate",
                storage
            ),
            StorageLongSetting(
                "offlineMaps_updateSize",
                storage
            ),
            StorageLongSetting(
                "last_map_update",
                storage
            ),
            StorageLongSetting(
                "last_update_request",
                storage
            )
        )
    }
}
