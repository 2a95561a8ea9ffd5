/*
 * Contract that turns account subscription info into an unbuilt menu item builder.
 */
package app.menu;

import com.fenlerix.android.data.account.AccountSubscriptionInfo;

public interface SubscriptionMenuFactory {
    MenuItem2.Builder buildMenuItem(AccountSubscriptionInfo subscriptionInfo);
}
