package settings.stub;

/**
 * Where settings pages come from; it declares no member (ValriLinKoinModule binds NoOpSettingsPage
 * under it).
 */
public interface SettingsPageSource {
}
