package settings.stub;

/**
 * Implements both interfaces with no state. reset() has no effect.
 */
public final class NoOpSettingsPage implements SettingsPageHandler, SettingsTitleProvider {
    @Override
    public void reset() {
    }
}
