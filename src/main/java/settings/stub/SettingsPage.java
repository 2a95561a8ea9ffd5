package settings.stub;

/**
 * A settings page whose values can be put back to their defaults. NoOpSettingsPage, the one Koin
 * binds (ValriLinKoinModule), does nothing.
 */
public interface SettingsPage {
    void reset();
}
