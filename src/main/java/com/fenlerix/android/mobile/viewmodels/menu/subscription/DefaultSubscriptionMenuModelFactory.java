/*
 * Builds the subscription menu entry from an account's subscription info. Ids come from the id
 * accessor and the resources accessor turns them into text. Detail rows, colors, icon and action
 * state are chosen from the account type, the renewal flag and the button action. The result is a
 * builder rather than a model, so the caller still calls build on it.
 */
package com.fenlerix.android.mobile.viewmodels.menu.subscription;

import com.fenlerix.android.data.account.AccountButtonAction;
import com.fenlerix.android.data.account.AccountSubscriptionDisplay;
import com.fenlerix.android.data.account.AccountSubscriptionInfo;
import com.fenlerix.android.data.account.AccountType;
import com.fenlerix.android.data.account.IconDisplay;
import com.fenlerix.androidCommons.utils.ResourcesAccessor;

import java.text.DateFormat;
import java.util.Locale;

public class DefaultSubscriptionMenuModelFactory implements SubscriptionMenuModelFactory {

    private final ResourcesAccessor resourcesAccessor;
    /**
     * Source of every resource id used here; the text color step below compares two of its color
     * ids by value.
     */
    private final MySubscritionMenuModelIdAccessor idAccessor;

    public DefaultSubscriptionMenuModelFactory(ResourcesAccessor resourcesAccessor,
                                               MySubscritionMenuModelIdAccessor idAccessor) {
        this.resourcesAccessor = resourcesAccessor;
        this.idAccessor = idAccessor;
    }

    @Override
    public SubscriptionMenuModel.Builder createMenuModelBuilder(final AccountSubscriptionInfo subscriptionInfo) {
        int statusRes = 0;
        int endDateRes;
        int icon;
        AccountType accountType = subscriptionInfo.getAccountType();
        AccountButtonAction accountButtonAction = subscriptionInfo.getSubscriptionDisplay().getButtonAction();
        boolean discovery = accountType == AccountType.DISCOVERY;
        SubscriptionMenuModel.Builder builder = new SubscriptionMenuModel.Builder();
        int actionLabelRes = 0;

        builder.setTitle(resourcesAccessor.getString(idAccessor.getMySubscriptionTitle()));

        AccountSubscriptionDisplay subscriptionDisplay = subscriptionInfo.getSubscriptionDisplay();
        // Detail rows keep insertion order, so an associated device shifts the others: with
        // association the positions are 0 device, 1 status, 2 end date; without it they are 0
        // status, 1 end date.
        if (subscriptionDisplay.getAssociationStatus()) {
            builder.setAssociated(true);
            // A null association display is shown as "--" instead of an empty value.
            builder.addDetail(resourcesAccessor.getString(idAccessor.getDeviceTitle()),subscriptionDisplay.getAssociationDisplay() != null ? subscriptionDisplay.getAssociationDisplay() : "--");
        }
        // Status text follows the account type: FREEMIUM reads as expired, DISCOVERY as trial,
        // PREMIUM as active.
        switch (accountType) {
            case FREEMIUM: {
                statusRes = idAccessor.getExpiredTitle();
                break;
            }
            case DISCOVERY: {
                statusRes = idAccessor.getTrialTitle();
                break;
            }
            case PREMIUM: {
                statusRes = idAccessor.getActiveTitle();
                break;
            }
        }
        builder.addDetail(resourcesAccessor.getString(idAccessor.getStatusTitle()), resourcesAccessor.getString(statusRes));
        // Renewable subscriptions label the date as the next payment, others as the end date; the
        // date is formatted in the short style of the device's default locale.
        endDateRes = subscriptionInfo.getSubscriptionDisplay().getRenewable() ? idAccessor.getDuePaymentTitle() : idAccessor.getEndDateTitle();
        String endDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(subscriptionInfo.getSubscriptionDisplay().getEndSubscriptionDate().toDate());
        builder.addDetail(resourcesAccessor.getString(endDateRes), endDate);
        builder.setButtonAction(accountButtonAction);
        // Set action Label
        switch (subscriptionDisplay.getButtonAction()) {
            case SUBSCRIBE_IN_APP: {
                actionLabelRes = idAccessor.getSubscribeTitle();
                break;
            }
            case MANAGE_ASSOCIATED_DEVICE:
            case MANAGE_SUBSCRIPTION_WEBVIEW:
            case MANAGE_RENEWABLE_SUBSCRIPTION_IN_APP: {
                actionLabelRes = idAccessor.getManageTitle();
                break;
            }
            case MANAGE_CHANGE_OFFER: {
                actionLabelRes = idAccessor.getChangeTitle();
                break;
            }
        }
        if (actionLabelRes != 0) {
            builder.setActionLabel(resourcesAccessor.getString(actionLabelRes));
        }

        int statusColorRes;

        // FREEMIUM and DISCOVERY get their own status backgrounds; any other type falls back to
        // the plain menu item background.
        switch (accountType) {
            case FREEMIUM: {
                statusColorRes = idAccessor.getExpiredBackgroundColor();
                break;
            }
            case DISCOVERY: {
                statusColorRes = idAccessor.getDiscoveryBackgroundColor();
                break;
            }
            default: {
                statusColorRes = idAccessor.getMenuItemBackgroundColor();
                break;
            }
        }
        builder.setStatusColorRes(statusColorRes);

        // Only a PREMIUM account with an action other than NONE gets an enabled button, so a
        // DISCOVERY account with SUBSCRIBE_IN_APP still shows the subscribe label but with the
        // action disabled.
        builder.setActionEnabled(accountButtonAction != AccountButtonAction.NONE && accountType == AccountType.PREMIUM);
        icon = accountType == AccountType.FREEMIUM ? idAccessor.getProblemIcon()
                : idAccessor.getActiveIcon();
        builder.setIconRes(icon);

        // Only DISCOVERY sets a background; other types keep the builder's default of 0.
        if (accountType == AccountType.DISCOVERY) {
            builder.setBackgroundColorRes(idAccessor.getMenuItemBackgroundColor());
        }
        builder.setDiscovery(discovery);
        // Traced with distinct ids: PREMIUM's status color is the menu item background, so it gets
        // the secondary text color. FREEMIUM differs and is not discovery, so it gets the primary
        // text color. DISCOVERY keeps the menu item background id as its text color.
        int textColorRes = idAccessor.getMenuItemBackgroundColor();
        if (statusColorRes == textColorRes) {
            textColorRes = idAccessor.getSecondaryActiveTextColor();
        } else if (!discovery) {
            textColorRes = idAccessor.getPrimaryActiveTextColor();
        }
        builder.setTextColorRes(textColorRes);

        IconDisplay partnerIcon = subscriptionInfo.getSubscriptionDisplay().getPartnerIcon();
        // A missing partner icon object becomes an empty string.
        builder.setPartnerIcon(partnerIcon != null ? partnerIcon.getPartnerIcon() : "");
        return builder;
    }


}
