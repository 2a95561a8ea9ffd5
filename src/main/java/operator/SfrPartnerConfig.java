/*
 * Supplies the SFR partner option for login: the key "sfr", a customer label resource, and an icon
 * and button colour resolved by resource id through the theme resources. Availability follows the
 * operator settings' partner flag, while isEnabled is fixed at true.
 */
package operator;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;

import alert.MapThemeResources;

public final class SfrPartnerConfig implements PartnerConfig {
    private final MapThemeResources resourceProvider;
    private final OperatorSettings settings;

    /**
     * Package-private, so instances are created inside the operator package, as
     * OperatorSettingsFactory does.
     */
    SfrPartnerConfig(OperatorSettings operatorSettings, MapThemeResources mapThemeResources) {
        this.settings = operatorSettings;
        this.resourceProvider = mapThemeResources;
    }

    public final boolean isAvailable() {
        return this.settings.isPartner();
    }

    public final String getKey() {
        return "sfr";
    }

    public final boolean isEnabled() {
        return true;
    }

    public final Drawable getIcon() {
        return this.resourceProvider.getDrawable(R.drawable.login_sfr);
    }

    public final int getCustomerLabel() {
        return R.string.login_sfr_customer;
    }

    public final int getButtonColor() {
        return this.resourceProvider.getColor(R.color.LoginSFRBackgroundButton);
    }
}
