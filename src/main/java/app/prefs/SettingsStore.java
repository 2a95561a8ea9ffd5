package app.prefs;

import io.reactivex.m_2;

import java.util.Set;

import base.VoidResult;

/**
 * Represent the storage access for settings.
 */
public interface SettingsStore {

    void set(String key, Object valueObject);

    /**
     * Returns Object, so callers cast to the type they stored with set.
     */
    Object get(String key);

    Set<String> getStringSet(String key);

    void setStringSet(String key, Set<String> stringSet);

    m_2<VoidResult> getObservable(String key);
}
