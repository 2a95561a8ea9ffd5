/*
 * Supplies the Orange partner option for login: the key "orange", plus the Orange icon, customer
 * label and button colour taken from the theme resources. Availability follows the operator
 * settings' partner flag, while isEnabled is fixed at true.
 */
package operator;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;

import alert.MapThemeResources;

public final class OrangePartnerConfig implements PartnerConfig {
    private final MapThemeResources resourceProvider;
    private final OperatorSettings settings;

    /**
     * Package-private, so instances are created inside the operator package, as
     * OperatorSettingsFactory does.
     */
    OrangePartnerConfig(OperatorSettings operatorSettings, MapThemeResources mapThemeResources) {
        this.settings = operatorSettings;
        this.resourceProvider = mapThemeResources;
    }

    public final boolean isAvailable() {
        return this.settings.isPartner();
    }

    public final String getKey() {
        return "orange";
    }

    public final boolean isEnabled() {
        return true;
    }

    public final Drawable getIcon() {
        return this.resourceProvider.getLoginOrangeDrawable();
    }

    public final int getCustomerLabel() {
        return R.string.login_orange_customer;
    }

    public final int getButtonColor() {
        return this.resourceProvider.getMyAccountOrangeButtonBackgroundColor();
    }
}
