package app.menu;

/**
 * The resources of the "my subscription" menu entry DefaultSubscriptionMenuFactory builds: string,
 * colour and drawable resource ids.
 */
public interface SubscriptionMenuLabels {
    int getTitleText();

    int getActiveStatusText();

    int getExpiredStatusText();

    int getTrialStatusText();

    int getStatusLabel();

    int getDuePaymentLabel();

    int getEndDateLabel();

    int getSubscribeText();

    int getManageText();

    int getChangeOfferText();

    int getDefaultBackgroundColor();

    int getExpiredBackgroundColor();

    int getDiscoveryBackgroundColor();

    int getProblemIcon();

    int getActiveIcon();

    int getPrimaryTextColor();

    int getSecondaryTextColor();
}
