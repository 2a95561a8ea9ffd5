/*
 * Declares storing and reading boolean and int settings by key, with caller-supplied defaults on
 * reads.
 */
package com.fenlerix.coyoteInfrastructure.services;

public interface SettingsService {
    void putBoolean(String key, boolean value);
    void putInt(String key, int value);

    boolean getBoolean(String key, boolean defaultValue);
    int getInt(String key, int defaultValue);
}
