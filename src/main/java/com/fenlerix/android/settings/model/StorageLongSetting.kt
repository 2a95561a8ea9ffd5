/*
 * Exposes a stored Long preference as a Setting<Long>, forwarding all calls to a StorageSetting
 * that converts by parsing the text of the raw value.
 */
package com.fenlerix.android.settings.model

import app.prefs.SettingsStore
import io.reactivex.Observable

class StorageLongSetting(key: String?, storageDataAccessor: SettingsStore) : Setting<Long> {

    /**
     * Because the text is parsed, a stored Int 7 reads as 7L, while a Float such as 1.5 throws
     * NumberFormatException.
     */
    private val setting: Setting<Long> = StorageSetting<Long>(key, storageDataAccessor, { value -> value.toString().toLong() })

    override fun getAllowedValues(): Set<String> = setting.allowedValues

    override fun setAllowedValues(values: Set<String>) {
        setting.allowedValues = values
    }

    override fun persist(value: Long) {
        setting.persist(value)
    }

    override fun set(value: Long) {
        setting.set(value)
    }

    override fun coerce(orValue: Long): Long = setting.coerce(orValue)

    override fun observeChanges(): Observable<Long> = setting.observeChanges()

    override fun get(): Long? = setting.get()

    override fun observeValue(): Observable<Long> = setting.observeValue()
}
