package com.fenlerix.android.settings.model

import io.reactivex.m_2
import app.prefs.SettingsStore

/**
 * Float setting that forwards every call to one StorageSetting, so defaults, allowed values and
 * observation behave exactly like that store entry.
 */
class MapTiltSetting(storageDataAccessor: SettingsStore) : Setting<Float> {

    /**
     * Stored key; changing it leaves previously saved tilt values unread.
     */
    private val storageSetting = StorageSetting(
        key = "map_titlt_value",
        settingsStore = storageDataAccessor,
        converter = StorageFloatSetting
    )

    override fun getOrDefault(default: Float): Float = storageSetting.getOrDefault(default)

    override fun setDefault(default: Float) {
        storageSetting.setDefault(default)
    }

    override fun set(value: Float) {
        storageSetting.set(value)
    }

    override fun observeValue(): m_2<Float> {
        return storageSetting.observeValue()
    }

    override fun getAllowedValues(): Set<String> {
        return storageSetting.getAllowedValues()
    }

    override fun observeChanges(): m_2<Float> = storageSetting.observeChanges()

    override fun setAllowedValues(allowedValues: Set<String>) {
        return storageSetting.setAllowedValues(allowedValues)
    }

    override fun get(): Float {
        return storageSetting.get()
    }
}
