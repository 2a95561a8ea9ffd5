package app.gate;

import com.fenlerix.android.jump.activity.settings.OverlayPermission;
import com.fenlerix.android.settings.model.UserSettings;

/**
 * Computes if settings are allowed.
 */
public final class SettingsGate {
    private final UserSettings settings;
    private OverlayPermission onboardingGate;

    public SettingsGate(UserSettings settings, OverlayPermission onboardingGate) {
        this.settings = settings;
        this.onboardingGate = onboardingGate;
    }

    /**
     * Returns true only when both conditions fail; a setting with no stored value counts as not
     * ignored.
     */
    public final boolean isSettingsAllowed() {
        // Allowed only when the overlay is not permitted and its permission screen has not been ignored
        boolean overlayScreenHasBeenIgnored = settings.getOverlayPermissionScreenHasBeenIgnored().coerce(Boolean.FALSE);
        return !(onboardingGate.isOverlayPermitted() || overlayScreenHasBeenIgnored);
    }
}
