/*
 * Builds, on first use, one MapSettings object whose fields are typed settings bound to fixed keys
 * in the SettingsStore given to the repository. Each setting object receives its key and that same
 * store. The repository keeps no other state and has no methods, so callers reach every map
 * setting through the settings property.
 */
package com.fenlerix.android.settings.repository

import com.fenlerix.android.settings.model.MapSettings
import com.fenlerix.android.settings.model.MapTiltSetting
import com.fenlerix.android.settings.model.StorageBooleanSetting
import com.fenlerix.android.settings.model.StorageStringSetting
import app.prefs.SettingsStore

/**
 * The store passed in here is shared by every setting object built below, and the repository never
 * replaces it.
 */
class MapSettingsRepository(private val storage: SettingsStore) {
    /**
     * Kotlin's lazy delegate, in its default synchronized mode, runs this block once on the first
     * read, and later reads return that same MapSettings instance. MapTiltSetting gets only the
     * store, so its key is not chosen here.
     */
    val settings by lazy {
        // Arguments are matched by position. Twelve of the fifteen are boolean settings, so
        // swapping two of them still compiles, but each field then reads the other's key. Keep the
        // order of the MapSettings constructor.
        MapSettings(
            StorageStringSetting(
                "guidance_announce_type_default",
                storage
            ),
            StorageBooleanSetting(
                "display_streets_name",
                storage
            ),
            StorageBooleanSetting(
                "display_house_numbering",
                storage
            ),
            StorageBooleanSetting(
                "display_map_alerts",
                storage
            ),
            StorageBooleanSetting(
                "display_alert_polygon",
                storage
            ),
            StorageBooleanSetting(
                "display_map_traffic",
                storage
            ),
            StorageBooleanSetting(
                "setting_nav_display_3D_building",
                storage
            ),
            StorageBooleanSetting(
                "north_up",
                storage
            ),
            StorageBooleanSetting(
                "zoom_auto",
                storage
            ),
            StorageBooleanSetting(
                "map_on_radar",
                storage
            ),
            StorageStringSetting(
                "map_mode",
                storage
            ),
            MapTiltSetting(storage),
            StorageBooleanSetting(
                "avoid_highway",
                storage
            ),
            StorageBooleanSetting(
                "avoid_toll",
                storage
            ),
            StorageBooleanSetting(
                "avoid_dirtroad",
                storage
            ),
            StorageBooleanSetting(
                "copyright_visible",
                storage
            )
        )
    }
}
