package operator;

import android.graphics.drawable.Drawable;

/**
 * The login button set of an operator with no partner offer: nothing to show, nothing enabled.
 */
public final class NoPartnerConfig implements PartnerConfig {

    public final int getButtonColor() {
        return 0;
    }

    public final int getCustomerLabel() {
        return 0;
    }

    public final Drawable getIcon() {
        return null;
    }

    public final String getKey() {
        return "";
    }

    public final boolean isAvailable() {
        return false;
    }

    public final boolean isEnabled() {
        return false;
    }
}
