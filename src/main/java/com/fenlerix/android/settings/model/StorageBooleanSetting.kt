/*
 * Exposes a stored Boolean preference as a Setting<Boolean> by delegating every call to a
 * StorageSetting whose converter parses the text form of the raw value.
 */
package com.fenlerix.android.settings.model

import app.prefs.SettingsStore
import io.reactivex.Observable

class StorageBooleanSetting(key: String?, storageDataAccessor: SettingsStore) : Setting<Boolean> {

   /**
    * Only the exact text "true" or "false" converts. A stored Boolean true or String "true" gives
    * true, while "TRUE" or "1" makes get() throw ClassCastException.
    */
   private val setting: Setting<Boolean> = StorageSetting<Boolean>(key, storageDataAccessor, { value ->
        when(value.toString()) {
          "true" -> true
          "false" -> false
          else -> throw ClassCastException("This String is not a Boolean")
        }
    })

    override fun getAllowedValues(): Set<String> = setting.allowedValues

    override fun setAllowedValues(values: Set<String>) {
        setting.allowedValues = values
    }

    override fun persist(value: Boolean) {
        setting.persist(value)
    }

    override fun set(value: Boolean) {
        setting.set(value)
    }

    override fun coerce(orValue: Boolean): Boolean = setting.coerce(orValue)

    override fun observeChanges(): Observable<Boolean> = setting.observeChanges()

    override fun get(): Boolean? = setting.get()

    override fun observeValue(): Observable<Boolean> = setting.observeValue()
}
