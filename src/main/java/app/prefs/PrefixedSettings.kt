/*
 * Forwards every call to another SettingsStore with each key prefixed by keyPrefix.title and an
 * underscore. For example, a title "a" and a key "b" become "a_b". The title is read again on each
 * call.
 */
package app.prefs

import com.fenlerix.android.settings.SettingsTitleProvider
import io.reactivex.Observable

class PrefixedSettings(
    private val delegate: SettingsStore,
    private val keyPrefix: SettingsTitleProvider
) : SettingsStore {

    override fun get(key: String): Any? {
        return delegate[keyPrefix.title + "_" + key]
    }

    override fun getObservable(key: String?): Observable<Unit> {
        // A null key is passed on as null, without a prefix.
        return delegate.getObservable(key?.let { keyPrefix.title + "_" + it })
    }

    override fun getStringSet(key: String): Set<String> {
        return delegate.getStringSet(keyPrefix.title + "_" + key)
    }

    override fun set(key: String, value: Any?) {
        delegate[keyPrefix.title + "_" + key] = value
    }

    override fun setStringSet(key: String, values: Set<String>?) {
        delegate.setStringSet(keyPrefix.title + "_" + key, values)
    }
}
