/*
 * Exposes a string preference kept under a key in a SettingsStore by passing each Setting call
 * straight to a private StorageSetting delegate.
 */
package com.fenlerix.android.settings.model

import io.reactivex.Observable
import app.prefs.SettingsStore

internal class StorageStringSetting(key: String?, storageDataAccessor: SettingsStore): Setting<String> {
    /**
     * Converting with toString() turns any value into its text form instead of failing, unlike the
     * cast in the set variant.
     */
    private val setting = StorageSetting<String>(key, storageDataAccessor) { it.toString() }

    override fun coerce(orValue: String): String = setting.coerce(orValue)

    override fun persist(value: String) {
        setting.persist(value)
    }

    override fun set(value: String) {
        setting.set(value)
    }

    override fun observeValue(): Observable<String> = setting.observeValue()

    override fun getAllowedValues(): Set<String> = setting.getAllowedValues()

    override fun observeChanges(): Observable<String> = setting.observeChanges()

    override fun setAllowedValues(value: Set<String>) { setting.setAllowedValues(value) }

    override fun get(): String? = setting.get()

}
