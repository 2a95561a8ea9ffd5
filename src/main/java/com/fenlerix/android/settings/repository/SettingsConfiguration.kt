/*
 * Builds one set of settings repositories that all read and write through a single
 * SharedPreferences-backed accessor, then passes the finished object to the initializer. Every
 * repository is assigned in init before applySettings receives this, so the initializer only sees
 * fully built properties. The initializer passed in must be a DefaultSettingsInitializer, because
 * init casts it to that type. clearSettings works on the same preferences, so it wipes what every
 * repository stored.
 */
package com.fenlerix.android.settings.repository

import android.content.SharedPreferences

import com.fenlerix.android.settings.DefaultSettingsInitializer
import com.fenlerix.android.settings.accessor.SharedPrefStorageDataAccessor

class SettingsConfiguration(settingsInitializer: SettingsInitializer,
                            private val preferences: SharedPreferences)  {

    val alertSettings : AlertSettingsRepository
    val generalSettings : GeneralSettingsRepository
    val soundSettings : SoundSettingsRepository
    val mapSettings : MapSettingsRepository
    val speedLimitSettings: SpeedLimitSettingsRepository
    val advancedSettings : AdvancedSettingsRepository
    val notificationSettings: NotificationSettingsRepository
    val demoSettings : DemoSettingsRepository
    val userSettings : UserSettingsRepository
    val offlineMapsSettings : OfflineMapsSettingsRepository
    val tutorialSettings : TutorialSettingsRepository

    init {
        // One accessor instance is shared, so all repositories write into the same preferences
        // file.
        val storageDataAccessor = SharedPrefStorageDataAccessor(preferences)
        alertSettings = AlertSettingsRepository(storageDataAccessor)
        generalSettings = GeneralSettingsRepository(storageDataAccessor)
        soundSettings = SoundSettingsRepository(storageDataAccessor)
        mapSettings = MapSettingsRepository(storageDataAccessor)
        speedLimitSettings = SpeedLimitSettingsRepository(storageDataAccessor)
        advancedSettings = AdvancedSettingsRepository(storageDataAccessor)
        val mapUpdateSettings = MapUpdateSettingsRepository(storageDataAccessor)
        notificationSettings = NotificationSettingsRepository(storageDataAccessor)
        demoSettings = DemoSettingsRepository(storageDataAccessor)
        userSettings = UserSettingsRepository(storageDataAccessor)
        offlineMapsSettings = OfflineMapsSettingsRepository(storageDataAccessor)
        tutorialSettings = TutorialSettingsRepository(storageDataAccessor)

        (settingsInitializer as DefaultSettingsInitializer).applySettings(this)

    }

    /**
     * Removes every key in these preferences, not only the repositories' keys, and commits
     * synchronously; returns false if the commit fails or edit() yields null.
     */
    fun clearSettings(): Boolean {
        return preferences.edit()?.clear()?.commit() ?: false
    }
}
