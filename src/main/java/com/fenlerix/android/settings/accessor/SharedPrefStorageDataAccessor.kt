/*
 * Adapts Android SharedPreferences to the SettingsStore interface. It reads and writes values
 * directly, and one registered listener fans each preference change out to a per-key
 * BehaviorSubject. Only keys already passed to getObservable have a subject, so the listener drops
 * changes to other keys. Writes use apply(), so the in-memory preferences change at once and the
 * listener then signals that key's subject.
 */
package com.fenlerix.android.settings.accessor

import android.content.SharedPreferences
import app.prefs.SettingsStore
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate

/**
 * Generic storage data accessor, depend only from [SharedPreferences]
 */
class SharedPrefStorageDataAccessor constructor(private val sharedPreferences: SharedPreferences): SettingsStore {

    /**
     * SharedPreference listener reacting to [sharedPreferences] preferences changes
     */
    private val sharedPreferencesChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        mutableDataChangeObservables[key]?.onNext(Unit)
    }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(sharedPreferencesChangeListener)
    }

    fun removeKey(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    override fun set(key: String, o: Any?) {
        // Each branch opens its own editor. Any other type, or null, is only logged, so a null
        // value leaves the stored one in place.
        when (o) {
            is String -> sharedPreferences.edit().putString(key, o).apply()
            is Int -> sharedPreferences.edit().putInt(key, o).apply()
            is Boolean -> sharedPreferences.edit().putBoolean(key, o).apply()
            is Float -> sharedPreferences.edit().putFloat(key, o).apply()
            is Long -> sharedPreferences.edit().putLong(key, o).apply()
            else -> {
                LogDelegate.debug("Unable to register key $key, type ${o?.javaClass?.name} not supported")
            }

        }
    }

    /**
     * One subject per key, created on first getObservable call; the listener notifies only keys
     * already present here.
     */
    private val mutableDataChangeObservables =  mutableMapOf<String, BehaviorSubject<Unit>>()

    override fun getObservable(key: String): BehaviorSubject<Unit> {
        // Returns the same subject on every call for a key. After its first emission, later
        // subscribers receive the last Unit at once.
        var tmpMutableKeyObservable = mutableDataChangeObservables.get(key)
        if (tmpMutableKeyObservable == null) {
            tmpMutableKeyObservable = BehaviorSubject.create()
            mutableDataChangeObservables.put(key, tmpMutableKeyObservable)
        }
        return tmpMutableKeyObservable
    }

    override fun get(key:String) : Any? = sharedPreferences.all[key]

    override fun getStringSet(key: String): Set<String> {
        // An absent key yields a set holding one empty string, not an empty set; toSet copies the
        // result into a new set.
        return sharedPreferences.getStringSet(key, setOf(""))?.toSet() ?: setOf("")
    }

    override fun setStringSet(key: String, value: Set<String>) {
        sharedPreferences.edit().putStringSet(key, value).apply()
    }
}
