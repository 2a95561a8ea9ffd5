/*
 * Exposes a stored Int preference as a Setting<Int>, forwarding all calls to a StorageSetting that
 * converts by parsing the text of the raw value.
 */
package com.fenlerix.android.settings.model

import app.prefs.SettingsStore
import io.reactivex.Observable

class StorageIntSetting(key: String?, storageDataAccessor: SettingsStore) : Setting<Int> {

    /**
     * Accepts a stored Int or a numeric String ("42" gives 42); "4.2" or a Long beyond Int range
     * throws NumberFormatException.
     */
    private val setting: Setting<Int> = StorageSetting<Int>(key, storageDataAccessor, { value -> value.toString().toInt() })

    override fun getAllowedValues(): Set<String> = setting.allowedValues

    override fun setAllowedValues(values: Set<String>) {
        setting.allowedValues = values
    }

    override fun persist(value: Int) {
        setting.persist(value)
    }

    override fun set(value: Int) {
        setting.set(value)
    }

    override fun coerce(orValue: Int): Int = setting.coerce(orValue)

    override fun observeChanges(): Observable<Int> = setting.observeChanges()

    override fun get(): Int? = setting.get()

    override fun observeValue(): Observable<Int> = setting.observeValue()
}
