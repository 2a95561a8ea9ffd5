/*
 * Answers the subscription menu's lookups with fixed Android resource ids from the app's R class:
 * strings for titles, statuses and actions, colours for backgrounds and text, drawables for icons.
 * It holds no state, so each getter returns the same id on every call, in any order, and the
 * caller resolves the id through a Context or Resources.
 */
package app.menu;

import com.fenlerix.android.R;

/**
 * The app's resources for the subscription menu entry.
 */
public final class DefaultSubscriptionMenuLabels implements SubscriptionMenuLabels {
    /**
     * Returns a string resource id, not text, so it suits setText(int) or getString.
     */
    @Override
    public int getTitleText() {
        return R.string.my_subscription;
    }

    @Override
    public int getActiveStatusText() {
        return R.string.menu_my_subscription_active;
    }

    @Override
    public int getExpiredStatusText() {
        return R.string.menu_my_subscription_expired;
    }

    @Override
    public int getTrialStatusText() {
        return R.string.menu_my_subscription_trial;
    }

    @Override
    public int getStatusLabel() {
        return R.string.menu_my_subscription_status;
    }

    @Override
    public int getDuePaymentLabel() {
        return R.string.menu_my_subscription_due_payment;
    }

    @Override
    public int getEndDateLabel() {
        return R.string.menu_my_subscription_end_date;
    }

    @Override
    public int getSubscribeText() {
        return R.string.menu_my_subscription_subscribe;
    }

    @Override
    public int getManageText() {
        return R.string.menu_my_subscription_manage;
    }

    @Override
    public int getChangeOfferText() {
        return R.string.menu_my_subscription_change;
    }

    /**
     * A colour resource id, not a packed ARGB value, so it has to be resolved first, for example
     * with ContextCompat.getColor.
     */
    @Override
    public int getDefaultBackgroundColor() {
        return R.color.MenuItemBackgroundColor;
    }

    @Override
    public int getExpiredBackgroundColor() {
        return R.color.MenuSubscriptionExpiredBackgroundColor;
    }

    @Override
    public int getDiscoveryBackgroundColor() {
        return R.color.MenuSubscriptionDiscoveryBackgroundColor;
    }

    /**
     * A drawable resource id, to be loaded before it can be drawn.
     */
    @Override
    public int getProblemIcon() {
        return R.drawable.menu_subscription_problem;
    }

    @Override
    public int getActiveIcon() {
        return R.drawable.menu_subscription_active;
    }

    @Override
    public int getPrimaryTextColor() {
        return R.color.TextPrimaryActive;
    }

    @Override
    public int getSecondaryTextColor() {
        return R.color.TextSecondaryActive;
    }
}
