/*
 * Declares key-based settings storage: untyped get and set, a separate string-set pair, and a
 * per-key Observable of Unit.
 */
package app.prefs;

import io.reactivex.Observable;

import java.util.Set;

import kotlin.Unit;

/**
 * Represent the storage access for settings.
 */
public interface SettingsStore {

    void set(String key, Object valueObject);

    Object get(String key);

    Set<String> getStringSet(String key);

    void setStringSet(String key, Set<String> stringSet);

    Observable<Unit> getObservable(String key);
}
