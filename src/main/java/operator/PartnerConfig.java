/*
 * Describes one operator partner's login option: its key, availability, icon, label resource and
 * button colour.
 */
package operator;

import android.graphics.drawable.Drawable;

public interface PartnerConfig {
    int getButtonColor();

    int getCustomerLabel();

    Drawable getIcon();

    String getKey();

    boolean isAvailable();

    boolean isEnabled();
}
