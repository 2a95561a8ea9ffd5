package settings;

/**
 * What a settings page hands back to the app; the module factory's resetter is one.
 */
public interface SettingsPageCallback {
}
