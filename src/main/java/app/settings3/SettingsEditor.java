/*
 * Ties a Command to a setting key for put, remove or observe, plus a parameterless clear.
 */
package app.settings3;

import asset.copy.Command;

public interface SettingsEditor {
    void put(String key, Command command);

    void remove(String key, Command command);

    void observe(String key, Command command);

    void clear();
}
