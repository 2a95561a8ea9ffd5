/*
 * Contract for reading the current account subscription info and for registering listeners that
 * are told each time that info is updated or reset.
 */
package com.fenlerix.android.app.core;

import com.fenlerix.library.account.model.AccountSubscriptionInfo;

public interface AccountInfoModule {

    interface AccountInfoModuleListener {
        void onAccountSubscriptionInfoUpdate(
              AccountSubscriptionInfo info);

        void onAccountSubscriptionInfoReset();
    }

    void addListener(
          AccountInfoModuleListener listener);

    AccountSubscriptionInfo getAccountSubscriptionInfo();
}
