/*
 * Wraps a SharedPreferences that may be null, running reads as blocking Singles on the
 * BackgroundExecutor scheduler. With null preferences, getInt returns its default, getLong returns
 * 0 and getString returns an empty string; put and the listener calls then do nothing. The
 * companion helpers dereference preferences with !!, and the reads shown here call them only
 * inside the non-null let.
 */
package app.preferences2

import android.content.SharedPreferences
import com.cydavo.library.remoteDatabase.couchbase.StringArgCallable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFromCallable
import schedulers.BackgroundExecutor

class SharedPreferencesStore(
        private val preferences: SharedPreferences?
) {
    companion object {
        @JvmStatic
        fun fetchLong(store: SharedPreferencesStore, key: String, defaultValue: Long, emitter: SingleEmitter<Long>) {
            emitter.onSuccess(store.preferences!!.getLong(key, defaultValue))
        }

        fun fetchInt(store: SharedPreferencesStore, key: String, defaultValue: Int): Int {
            return store.preferences!!.getInt(key, defaultValue)
        }

        @JvmStatic
        fun fetchString(store: SharedPreferencesStore, key: String, defaultValue: String?): String {
            // A null stored value, or a null default, comes back as an empty string.
            return store.preferences!!.getString(key, defaultValue) ?: ""
        }
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return preferences?.let {
            Single.fromCallable {  fetchInt(this, key, defaultValue) }
                    .subscribeOn(BackgroundExecutor.scheduler())
                    .blockingGet()
        } ?: defaultValue
    }

    fun getLong(): Long {
        return preferences?.let {
            // The subscribe logic comes from ExpirationTimestampSaver, and its value is cast to
            // Long.
            SingleCreate(ExpirationTimestampSaver(this))
                    .subscribeOn(BackgroundExecutor.scheduler())
                    .blockingGet() as Long
        } ?: 0
    }

    fun getString(key: String?): String {
        return preferences?.let {
            val result = SingleFromCallable(StringArgCallable(this, key, null, 1))
                    .subscribeOn(BackgroundExecutor.scheduler())
                    .blockingGet() as String?
            result
        } ?: ""
    }

    fun <T> put(key: String, value: T) {
        val editor = preferences?.edit()
        // Only Int, String, Boolean, Long and Float are written. For any other type, apply commits
        // an empty edit.
        when (value) {
            is Int -> editor?.putInt(key, value)
            is String -> editor?.putString(key, value)
            is Boolean -> editor?.putBoolean(key, value)
            is Long -> editor?.putLong(key, value)
            is Float -> editor?.putFloat(key, value)
        }
        // apply updates the in-memory values at once and writes them to disk asynchronously.
        editor?.apply()
    }

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences?.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences?.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
