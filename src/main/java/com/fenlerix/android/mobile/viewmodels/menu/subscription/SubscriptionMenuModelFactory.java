/*
 * Turns account subscription info into a menu model builder; callers then call build.
 */
package com.fenlerix.android.mobile.viewmodels.menu.subscription;

import com.fenlerix.android.data.account.AccountSubscriptionInfo;

public interface SubscriptionMenuModelFactory {

    SubscriptionMenuModel.Builder createMenuModelBuilder(final AccountSubscriptionInfo accountSubscriptionInfo);
}
