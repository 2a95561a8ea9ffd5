/*
 * Lists the resource ids the subscription menu factory needs: string ids for titles and labels,
 * drawable ids for icons, and color ids for backgrounds and text. The factory therefore depends on
 * no particular R class. The annotations let Android lint check that each returned id is used as
 * the matching resource kind.
 */
package com.fenlerix.android.mobile.viewmodels.menu.subscription;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.fenlerix.coyote.utils.ResourcesIdAccessor;

public interface MySubscritionMenuModelIdAccessor extends ResourcesIdAccessor {

    @StringRes
    int getMySubscriptionTitle();

    @StringRes
    int getStatusTitle();

    @StringRes
    int getEndDateTitle();

    @StringRes
    int getDuePaymentTitle();

    @StringRes
    int getTrialTitle();

    @StringRes
    int getExpiredTitle();

    @StringRes
    int getActiveTitle();

    @StringRes
    int getDeviceTitle();

    @StringRes
    int getSubscribeTitle();

    @StringRes
    int getManageTitle();

    @StringRes
    int getChangeTitle();

    @DrawableRes
    int getActiveIcon();


    @DrawableRes
    int getProblemIcon();

    @ColorRes
    int getExpiredBackgroundColor();

    @ColorRes
    int getDiscoveryBackgroundColor();

    @ColorRes
    int getMenuItemBackgroundColor();

    @ColorRes
    int getPrimaryActiveTextColor();

    @ColorRes
    int getSecondaryActiveTextColor();



}
