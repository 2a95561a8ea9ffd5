/*
 * Supplies the mobile resource ids for the subscription menu. Each method returns a fixed id from
 * the app's generated R class and holds no state, so one instance can serve any number of
 * factories.
 */
package com.fenlerix.android.mobile.viewmodels.menu.subscription;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.fenlerix.android.R;

public class MobileMySubscritionMenuModelIdAccessor implements MySubscritionMenuModelIdAccessor {
    /**
     * The factory uses this id in three ways: as the fallback status color, as the DISCOVERY
     * background and as the starting text color. Its text color choice compares the status color
     * against this id.
     */
    @Override
    @ColorRes
    public int getMenuItemBackgroundColor() {
        return R.color.MenuItemBackgroundColor;
    }

    @Override
    @StringRes
    public int getStatusTitle() {
        return R.string.menu_my_subscription_status;
    }

    @Override
    @StringRes
    public int getEndDateTitle() {
        return R.string.menu_my_subscription_end_date;
    }

    @Override
    @DrawableRes
    public int getActiveIcon() {
        return R.drawable.menu_subscription_active;
    }

    @Override
    @StringRes
    public int getExpiredTitle() {
        return R.string.menu_my_subscription_expired;
    }

    @Override
    @StringRes
    public int getChangeTitle() {
        return R.string.menu_my_subscription_change;
    }

    @Override
    @StringRes
    public int getManageTitle() {
        return R.string.menu_my_subscription_manage;
    }

    /**
     * Chosen by the factory when the status color equals the menu item background, which is the
     * PREMIUM case.
     */
    @Override
    @ColorRes
    public int getSecondaryActiveTextColor() {
        return R.color.TextSecondaryActive;
    }

    @Override
    @StringRes
    public int getActiveTitle() {
        return R.string.menu_my_subscription_active;
    }

    /**
     * Chosen when the status color differs from the menu item background and the account is not
     * DISCOVERY, which is the FREEMIUM case.
     */
    @Override
    @ColorRes
    public int getPrimaryActiveTextColor() {
        return R.color.TextPrimaryActive;
    }

    @Override
    @StringRes
    public int getTrialTitle() {
        return R.string.menu_my_subscription_trial;
    }

    @Override
    @ColorRes
    public int getDiscoveryBackgroundColor() {
        return R.color.MenuSubscriptionDiscoveryBackgroundColor;
    }

    @Override
    @StringRes
    public int getMySubscriptionTitle() {
        return R.string.my_subscription;
    }

    @Override
    @StringRes
    public int getDeviceTitle() {
        return R.string.menu_my_subscription_device;
    }

    /**
     * Replaces the end date label when the subscription is renewable.
     */
    @Override
    @StringRes
    public int getDuePaymentTitle() {
        return R.string.menu_my_subscription_due_payment;
    }

    /**
     * Only FREEMIUM accounts get this icon; every other type gets the active icon.
     */
    @Override
    @DrawableRes
    public int getProblemIcon() {
        return R.drawable.menu_subscription_problem;
    }

    @Override
    @StringRes
    public int getSubscribeTitle() {
        return R.string.menu_my_subscription_subscribe;
    }

    @Override
    @ColorRes
    public int getExpiredBackgroundColor() {
        return R.color.MenuSubscriptionExpiredBackgroundColor;
    }


}
