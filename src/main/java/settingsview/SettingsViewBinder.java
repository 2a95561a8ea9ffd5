package settingsview;

import com.fenlerix.android.jump.activity.settings.SettingsActivity;

/**
 * Sets up the settings screen's content (its layout and bindings) for the app's look.
 */
public interface SettingsViewBinder {

    void bindSettingsActivity(SettingsActivity activity);
}
