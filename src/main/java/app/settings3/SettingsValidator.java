/*
 * Answers whether a settings key is acceptable.
 */
package app.settings3;

public interface SettingsValidator {
    boolean isValidKey(String key);
}
