/*
 * Receives either a new subscription snapshot or a signal that the subscription data was reset.
 */
package com.fenlerix.library.account.listener;

import com.fenlerix.library.account.model.AccountSubscriptionInfo;

public interface AccountSubscriptionInfoListener {
    void onAccountSubscriptionInfoUpdate(AccountSubscriptionInfo accountSubscriptionInfo);
    void onAccountSubscriptionInfoReset();
}
