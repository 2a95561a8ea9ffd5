/*
 * Wraps an optional SharedPreferences so that reads fall back to the given default and writes do
 * nothing when it is null. Each getter builds a Single from a companion extension, runs it on the
 * io scheduler and blocks the calling thread in blockingGet until the value arrives. Writes go
 * through an editor finished with apply, and listener registration is passed straight to the
 * preferences.
 */
package com.fenlerix.coyoteInfrastructure.services.sharedpref

import android.annotation.SuppressLint
import android.content.SharedPreferences
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CoyoteSharedPreferencesProvider(private val prefs: SharedPreferences?) : SharedPreferencesProvider {

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
            prefs?.getBooleanAsync(key, defaultValue)?.subscribeOn(Schedulers.io())?.blockingGet() ?: defaultValue

    override fun getLong(key: String, defaultValue: Long): Long =
            prefs?.getLongAsync(key, defaultValue)?.subscribeOn(Schedulers.io())?.blockingGet()
                    ?: defaultValue

    override fun getInt(key: String, defaultValue: Int): Int =
            prefs?.getIntAsync(key, defaultValue)?.subscribeOn(Schedulers.io())?.blockingGet()
                    ?: defaultValue

    override fun remove(key: String) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs?.edit()?.also {
            it.remove(key)
            it.apply()
        }
    }

    override fun unregisterListener(listener: android.content.SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs?.unregisterOnSharedPreferenceChangeListener(listener)
    }

    @SuppressLint("CommitPrefEdits")
    override fun <T> put(key: String, value: T) {
        // Only Int, String, Boolean, Long and Float are stored; a value of any other type,
        // including null, writes nothing, but apply still runs on the empty editor.
        prefs?.edit()?.also {
            when {
                value is Int -> it.putInt(key, value)
                value is String -> it.putString(key, value)
                value is Boolean -> it.putBoolean(key, value)
                value is Long -> it.putLong(key, value)
                value is Float -> it.putFloat(key, value)
            }
            it.apply()
        }
    }

    @SuppressLint("CommitPrefEdits")
    override fun putStringSet(key: String, value: Set<String>) {
        prefs?.edit()?.also {
            it.putStringSet(key, value)
            it.apply()
        }
    }


    override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String> =
            prefs?.getStringSetAsync(key, defaultValue)?.subscribeOn(Schedulers.io())?.blockingGet()
                    ?: defaultValue!!

    /**
     * When both the stored value and the default are null, the result is an empty string, produced
     * by the extension or by the final fallback.
     */
    override fun getString(key: String, defaultValue: String?): String =
            prefs?.getStringAsync(key, defaultValue)?.subscribeOn(Schedulers.io())?.blockingGet()
                    ?: defaultValue ?: ""

    override fun registerListener(listener: android.content.SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs?.registerOnSharedPreferenceChangeListener(listener)
    }

    companion object {

        private fun SharedPreferences.getStringSetAsync(key: String, defaultValue: Set<String>?): Single<Set<String>> {
            return Single.fromCallable {
                this.getStringSet(key, defaultValue)!!
            }
        }

        private fun SharedPreferences.getLongAsync(key: String, defaultValue: Long): Single<Long> =
                Single.create { emitter -> emitter.onSuccess(this.getLong(key, defaultValue)) }

        private fun SharedPreferences.getStringAsync(key: String, defaultValue: String?): Single<String> {
            return Single.fromCallable({
                this.getString(key, defaultValue) ?: "" })
        }

        private fun SharedPreferences.getBooleanAsync(key: String, defaultValue: Boolean): Single<Boolean> =
                Single.fromCallable({ this.getBoolean(key, defaultValue) })

        private fun SharedPreferences.getIntAsync(key: String, defaultValue: Int): Single<Int> =
                Single.fromCallable({ this.getInt(key, defaultValue) })
    }
}
