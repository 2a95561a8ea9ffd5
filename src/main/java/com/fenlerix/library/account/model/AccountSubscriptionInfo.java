/*
 * Exposes a read-only view of an account's subscription. It covers renewal, the end date, device
 * association and its display text, the icon, the account tier, and which action a button should
 * trigger.
 */
package com.fenlerix.library.account.model;

import com.fenlerix.libraries.common.DateTime;

public interface AccountSubscriptionInfo {
    enum ButtonAction{
        NONE,
        SUBSCRIBE_IN_APP,
        MANAGE_RENEWABLE_SUBSCRIPTION_IN_APP,
        MANAGE_SUBSCRIPTION_WEBVIEW,
        MANAGE_ASSOCIATED_DEVICE,
        MANAGE_CHANGE_OFFER
    }
    enum AccountType {
        FREEMIUM,
        PREMIUM,
        DISCOVERY
    }
    boolean getRenewable();
    DateTime getEndSubscriptionDate();
    boolean getAssociationStatus();
    String getAssociationDisplay();
    AccountIcon getIcon();
    ButtonAction getButtonAction();
    AccountType getAccountType();
}
