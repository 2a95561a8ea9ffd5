/*
 * Exposes one Float preference as a Setting by forwarding each overridden member to a
 * StorageSetting bound to a fixed key, so reads, writes, observation and allowed values all share
 * that single stored entry.
 */
package com.fenlerix.android.settings.model

import io.reactivex.Observable
import app.prefs.SettingsStore

class MapTiltSetting(storageDataAccessor: SettingsStore) : Setting<Float> {

    /**
     * The converter turns the incoming value into text and parses it, so "45.0" becomes 45.0f,
     * while non-numeric text makes toFloat throw NumberFormatException.
     */
    private val storageSetting = StorageSetting(
        key = "map_titlt_value",
        storageDataAccessor = storageDataAccessor,
        converter = { value -> value.toString().toFloat() }
    )

    override fun coerce(default: Float): Float = storageSetting.coerce(default)

    override fun persist(default: Float) {
        storageSetting.persist(default)
    }

    override fun set(value: Float) {
        storageSetting.set(value)
    }

    override fun observeValue(): Observable<Float> {
        return storageSetting.observeValue()
    }

    override fun getAllowedValues(): Set<String> {
        return storageSetting.getAllowedValues()
    }

    override fun observeChanges(): Observable<Float> = storageSetting.observeChanges()

    override fun setAllowedValues(allowedValues: Set<String>) {
        return storageSetting.setAllowedValues(allowedValues)
    }

    override fun get(): Float? {
        return storageSetting.get()
    }
}
