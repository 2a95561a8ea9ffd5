/*
 * Builds a menu item builder that describes an account's subscription from its account type,
 * button action, renewal flag, end date and partner icon. The account type picks the status text,
 * background color value, icon, visibility and text color. The button action picks the subtitle
 * and, together with the type, decides highlighting. Texts are resource ids held by
 * SubscriptionMenuLabels and resolved through StringProvider. The builder is returned unbuilt, so
 * callers can still change it before calling build.
 */
package app.menu;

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

    @Override
    public MenuItem2.Builder buildMenuItem(AccountSubscriptionInfo subscriptionInfo) {
        AccountType accountType = subscriptionInfo.getAccountType();
        AccountSubscriptionDisplay accSubDisplay = subscriptionInfo.getSubscriptionDisplay();
        AccountButtonAction action = accSubDisplay.getButtonAction();

        boolean isDiscovery = accountType == AccountType.DISCOVERY;

        MenuItem2.Builder itemBuilder = new MenuItem2.Builder();

        itemBuilder.setTitle(resources.getString(labels.getTitleText()));

        int statusText = 0;
        // PREMIUM, FREEMIUM and DISCOVERY map to the active, expired and trial texts; a type
        // outside these cases keeps 0.
        switch (accountType) {
            case PREMIUM:
                statusText = labels.getActiveStatusText();
                break;
            case FREEMIUM:
                statusText = labels.getExpiredStatusText();
                break;

            case DISCOVERY:
                statusText = labels.getTrialStatusText();
                break;
        }

        int dateText;
        if (accSubDisplay.getRenewable()) {
            dateText = labels.getDuePaymentLabel();
        } else {
            dateText = labels.getEndDateLabel();
        }
        // Uses the short date style in the default locale, so the text follows the device
        // settings.
        String endDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(accSubDisplay.getEndSubscriptionDate().toDate());

        // Status is added before the date, so they sit at sub item indexes 0 and 1 of the built
        // item.
        itemBuilder.addSubItem(resources.getString(labels.getStatusLabel()), resources.getString(statusText));
        itemBuilder.addSubItem(resources.getString(dateText), endDate);
        itemBuilder.setAction(action);

        AccountSubscriptionDisplay subDisplay = subscriptionInfo.getSubscriptionDisplay();

        // Actions not listed here, such as NONE, set no subtitle, which leaves it null in the
        // built item.
        switch (subDisplay.getButtonAction()) {
            case SUBSCRIBE_IN_APP:
                itemBuilder.setSubtitle(resources.getString(labels.getSubscribeText()));
                break;

            case MANAGE_SUBSCRIPTION_WEBVIEW:
            case MANAGE_RENEWABLE_SUBSCRIPTION_IN_APP:
            case MANAGE_ASSOCIATED_DEVICE:
                itemBuilder.setSubtitle(resources.getString(labels.getManageText()));
                break;

            case MANAGE_CHANGE_OFFER:
                itemBuilder.setSubtitle(resources.getString(labels.getChangeOfferText()));
                break;
        }

        int backgroundColor;
        switch (accountType) {
            default:
                backgroundColor = labels.getDefaultBackgroundColor();
                break;

            case FREEMIUM:
                backgroundColor = labels.getExpiredBackgroundColor();
                break;

            case DISCOVERY:
                backgroundColor = labels.getDiscoveryBackgroundColor();
                break;
        }
        // The chosen color value is stored as the item's position; the builder's own background
        // color stays 0 unless it is set for DISCOVERY below.
        itemBuilder.setPosition(backgroundColor);

        itemBuilder.setHighlighted(action != AccountButtonAction.NONE && accountType == AccountType.PREMIUM);

        int subscriptionIcon;
        if (accountType == AccountType.FREEMIUM) {
            subscriptionIcon = labels.getProblemIcon();
        } else {
            subscriptionIcon = labels.getActiveIcon();
        }
        itemBuilder.setIconRes(subscriptionIcon);

        if (accountType == AccountType.DISCOVERY) {
            itemBuilder.setBackgroundColor(labels.getDefaultBackgroundColor());
        }

        itemBuilder.setVisible(isDiscovery);

        // If the chosen background equals the default, as for PREMIUM, the secondary text color is
        // used. Otherwise non-DISCOVERY types get the primary color, and DISCOVERY with a
        // differing discovery color keeps the default background value.
        int textColor = labels.getDefaultBackgroundColor();
        if (backgroundColor == textColor) {
            textColor = labels.getSecondaryTextColor();
        } else if (!isDiscovery) {
            textColor = labels.getPrimaryTextColor();
        }
        itemBuilder.setTextColor(textColor);

        IconDisplay iconDisplay = subscriptionInfo.getSubscriptionDisplay().getPartnerIcon();
        // A missing partner icon becomes an empty string rather than null.
        itemBuilder.setPartnerIcon(iconDisplay == null ? "" : iconDisplay.getPartnerIcon());
        return itemBuilder;
    }
}
