/*
 * Gives access to an account's subscription info: read the current value, check whether one is
 * held, and register listeners for updates and resets.
 */
package com.fenlerix.android.icoyote.repositories.account;

import com.fenlerix.library.account.listener.AccountSubscriptionInfoListener;
import com.fenlerix.library.account.model.AccountSubscriptionInfo;

public interface AccountInfoRepository {
    AccountSubscriptionInfo getAccountSubscriptionInfo();
    boolean hasAccountSubscriptionInfo();
    void addListener(AccountSubscriptionInfoListener accountSubscriptionInfoListener);
}
