/*
 * Settings page and source whose reset does nothing.
 */
package settings.stub;

public final class NoOpSettingsPage implements SettingsPage, SettingsPageSource {
    @Override
    public void reset() {
    }
}
