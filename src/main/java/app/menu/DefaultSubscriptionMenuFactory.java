package app.menu;

import com.fenlerix.android.R;
import com.fenlerix.android.data.account.AccountButtonAction;
import com.fenlerix.android.data.account.AccountSubscriptionDisplay;
import com.fenlerix.android.data.account.AccountSubscriptionInfo;
import com.fenlerix.android.data.account.AccountType;
import com.fenlerix.android.data.account.IconDisplay;

import java.text.DateFormat;
import java.util.Locale;

import app.util2.StringProvider;

public final class DefaultSubscriptionMenuFactory implements SubscriptionMenuFactory {

    private final StringProvider resources;
    private final SubscriptionMenuLabels labels;

    public DefaultSubscriptionMenuFactory(StringProvider stringResource, SubscriptionMenuLabels subscriptionMenuLabels) {
        resources = stringResource;
        labels = subscriptionMenuLabels;
    }

    /**
     * Fills a menu entry from the account type and the subscription display info, and returns the
     * builder without calling build().
     */
    @Override
    public MenuItem2.Builder buildMenuItem(AccountSubscriptionInfo subscriptionInfo) {
        AccountType accountType = subscriptionInfo.getAccountType();
        AccountSubscriptionDisplay accSubDisplay = subscriptionInfo.getSubscriptionDisplay();
        AccountButtonAction action = accSubDisplay.getButtonAction();

        boolean isDiscovery = accountType == AccountType.DISCOVERY;

        MenuItem2.Builder itemBuilder = new MenuItem2.Builder();

        labels.getTitleText();
        itemBuilder.setTitle(resources.getString(R.string.my_subscription));

        int statusText = 0;
        switch (accountType) {
            case PREMIUM:
                labels.getActiveStatusText();
                statusText = R.string.menu_my_subscription_active;
                break;
            case FREEMIUM:
                labels.getExpiredStatusText();
                statusText = R.string.menu_my_subscription_expired;
                break;

            case DISCOVERY:
                labels.getTrialStatusText();
                statusText = R.string.menu_my_subscription_trial;
                break;
        }

        int dateText;
        labels.getStatusLabel();
        // Renewable subscriptions label the date as the due payment, others as the end date. Both
        // rows show the same end date.
        if (accSubDisplay.getRenewable()) {
            labels.getDuePaymentLabel();
            dateText = R.string.menu_my_subscription_due_payment;
        } else {
            labels.getEndDateLabel();
            dateText = R.string.menu_my_subscription_end_date;
        }
        // Formatted in the device's default locale with SHORT style, so the text varies by device.
        String endDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(accSubDisplay.getEndSubscriptionDate().g());

        // Sub-item order is fixed: status first, then date. MenuItem2 reads sub-items by index.
        itemBuilder.addSubItem(resources.getString(R.string.menu_my_subscription_status), resources.getString(statusText));
        itemBuilder.addSubItem(resources.getString(dateText), endDate);
        itemBuilder.setAction(action);

        AccountSubscriptionDisplay subDisplay = subscriptionInfo.getSubscriptionDisplay();

        // Any action not listed here, such as NONE, leaves the subtitle null.
        switch (subDisplay.getButtonAction()) {
            case SUBSCRIBE_IN_APP:
                labels.getSubscribeText();
                itemBuilder.setSubtitle(resources.getString(R.string.menu_my_subscription_subscribe));
                break;

            case MANAGE_SUBSCRIPTION_WEBVIEW:
            case MANAGE_RENEWABLE_SUBSCRIPTION_IN_APP:
            case MANAGE_ASSOCIATED_DEVICE:
                labels.getManageText();
                itemBuilder.setSubtitle(resources.getString(R.string.menu_my_subscription_manage));
                break;

            case MANAGE_CHANGE_OFFER:
                labels.getChangeOfferText();
                itemBuilder.setSubtitle(resources.getString(R.string.menu_my_subscription_change));
                break;
        }

        int backgroundColor = R.color.MenuItemBackgroundColor;
        switch (accountType) {
            default:
                labels.getDefaultBackgroundColor();
                backgroundColor = R.color.MenuItemBackgroundColor;
                break;

            case FREEMIUM:
                labels.getExpiredBackgroundColor();
                backgroundColor = R.color.MenuSubscriptionExpiredBackgroundColor;
                break;

            case DISCOVERY:
                labels.getDiscoveryBackgroundColor();
                backgroundColor = R.color.MenuSubscriptionDiscoveryBackgroundColor;
                break;
        }
        itemBuilder.setPosition(backgroundColor);

        // Highlighted only for PREMIUM accounts whose button action is not NONE.
        itemBuilder.setHighlighted(action != AccountButtonAction.NONE && accountType == AccountType.PREMIUM);

        int subscriptionIcon;
        if (accountType == AccountType.FREEMIUM) {
            labels.getProblemIcon();
            subscriptionIcon = R.drawable.menu_subscription_problem;
        } else {
            labels.getActiveIcon();
            subscriptionIcon = R.drawable.menu_subscription_active;
        }
        itemBuilder.setIconRes(subscriptionIcon);

        // Only DISCOVERY sets a background color. For other types the builder keeps its default of
        // 0.
        if (accountType == AccountType.DISCOVERY) {
            labels.getDefaultBackgroundColor();
            itemBuilder.setBackgroundColor(R.color.MenuItemBackgroundColor);
        }

        // Only DISCOVERY accounts produce a visible item.
        itemBuilder.setVisible(isDiscovery);

        labels.getDefaultBackgroundColor();
        int textColor = R.color.MenuItemBackgroundColor;
        // Types on the default background (PREMIUM included) get secondary text and FREEMIUM gets
        // primary. DISCOVERY matches neither branch and keeps MenuItemBackgroundColor.
        if (backgroundColor == textColor) {
            labels.getSecondaryTextColor();
            textColor = R.color.TextSecondaryActive;
        } else if (!isDiscovery) {
            labels.getPrimaryTextColor();
            textColor = R.color.TextPrimaryActive;
        }
        itemBuilder.setTextColor(textColor);

        IconDisplay iconDisplay = subscriptionInfo.getSubscriptionDisplay().getPartnerIcon();
        // A missing partner icon becomes an empty string, never null.
        itemBuilder.setPartnerIcon(iconDisplay == null ? "" : iconDisplay.getPartnerIcon());
        return itemBuilder;
    }
}
