/*
 * Exposes a string-set preference kept under a key in a SettingsStore, forwarding every Setting
 * method unchanged to one private StorageSetting delegate.
 */
package com.fenlerix.android.settings.model

import io.reactivex.Observable
import app.prefs.SettingsStore

internal class StorageStringSetSetting(key: String?, storageDataAccessor: SettingsStore) : Setting<Set<String>> {
    /**
     * The conversion lambda casts to Set<String>: a value that is not a Set throws
     * ClassCastException, while element types go unchecked.
     */
    private val setting = StorageSetting<Set<String>>(key, storageDataAccessor) {
        it as Set<String>
    }

    override fun coerce(orValue: Set<String>): Set<String> = setting.coerce(orValue)

    override fun get(): Set<String>? = setting.get()

    override fun persist(value: Set<String>) {
        setting.persist(value)
    }

    override fun set(value: Set<String>) {
        setting.set(value)
    }

    override fun observeValue(): Observable<Set<String>> = setting.observeValue()

    override fun getAllowedValues(): Set<String> = setting.getAllowedValues()

    override fun observeChanges(): Observable<Set<String>> = setting.observeChanges()

    override fun setAllowedValues(value: Set<String>) { setting.setAllowedValues(value) }
}
