package com.fenlerix.coyote.services;

/**
 * Typed getters fall back when a key is missing or the read fails. getLong falls back to 0, so
 * only getObject, returning null, tells a missing key from a stored zero.
 */
public interface SettingsService {
    /**
     * Listener for notifications about settings values change.
     */
    interface SettingsServiceListener {
        /**
         * Receives the same key that was passed to the put or remove call.
         */
        void onSettingChanged(String key);
    }

    /**
     * Read each value back with the getter of the matching type. A read of another type fails and
     * returns the fallback.
     */
    void putInt(String key, int value);
    void putLong(String key, long value);
    void putString(String key, String value);
    void putBoolean(String key, boolean value);

    /**
     * Reads the setting with the provided key. The method assumes value is of type Integer,
     * and returns the provided default value or 0 in case there is no value or read operation fails.
     *
     * @param key the key of the setting to read
     * @param defaultValue the default value returned in case there is no setting or read fail
     * @return an int, 0 (or defaultValue) in case of fail
     */
    int getInt(String key, int defaultValue);
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * Reads the setting with the provided key. The method assumes value is of type String,
     * and returns the provided default value in case there is no value or read operation fails.
     *
     * @param key the key of the setting to read
     * @param defaultValue the default value returned in case there is no setting or read fail
     * @return a String, defaultValue in case of fail
     */
    String getString(String key, String defaultValue);

    /**
     * Reads the setting with the provided key. The method assumes value is of type Long,
     * and returns 0 in case there is no value or read operation fails.
     *
     * @param key the key of the setting to read
     * @return a long, 0 in case of fail or 0 initial setting
     */
    long getLong(String key);

    /**
     * Remove the given key from the persisted values
     * @param key the key of the setting to remove
     */
    void remove(String key);

    /**
     * Reads the setting with the provided key or null in case there is no value.
     *
     * @param key the key of the setting to read
     * @return the setting value or null
     */
    Object getObject(String key);

    /**
     * This interface declares no way to remove a listener once added.
     */
    void addListener(SettingsService.SettingsServiceListener listener);
}
