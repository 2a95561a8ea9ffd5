package operator;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.R;

/**
 * The login button set of an operator with no partner offer: nothing enabled; its label is the
 * plain operator-offer text, which names no operator.
 */
public final class NoPartnerConfig implements PartnerConfig {

    public final int getButtonColor() {
        return 0;
    }

    public final int getCustomerLabel() {
        return R.string.login_operator_offer_btn;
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
