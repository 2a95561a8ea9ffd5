/*
 * Caches the account subscription info of an AccountInfoModule and passes the module's update and
 * reset events on to its own listeners. The constructor subscribes to the module and then fills
 * the cache. An update replaces the cached value before listeners hear of it, and a reset clears
 * it, so the next read asks the module again.
 */
package com.fenlerix.android.icoyote.repositories.account;

import com.fenlerix.android.app.core.AccountInfoModule;
import com.fenlerix.library.account.listener.AccountSubscriptionInfoListener;
import com.fenlerix.library.account.model.AccountSubscriptionInfo;
import com.fenlerix.utils.collections.ListenerList;

import java.util.List;

public class CoyoteLibraryAccountInfoRepository implements AccountInfoRepository {

    private final AccountInfoModule accountInfoModule;
    private final AccountInfoModuleListenerImpl moduleListener = new AccountInfoModuleListenerImpl();
    private List<AccountSubscriptionInfoListener> listeners = new ListenerList<>();
    private AccountSubscriptionInfo subscriptionInfo;

    public CoyoteLibraryAccountInfoRepository(AccountInfoModule accountInfoModule) {
        this.accountInfoModule = accountInfoModule;
        this.accountInfoModule.addListener(moduleListener);
        // fill the cache with the module's current value
        getAccountSubscriptionInfo();
    }

    @Override
    public AccountSubscriptionInfo getAccountSubscriptionInfo() {
        // A null cache is never returned as a cached answer: while the module returns null, each
        // call asks it again.
        if (subscriptionInfo != null) {
            return subscriptionInfo;
        }
        subscriptionInfo = accountInfoModule.getAccountSubscriptionInfo();
        return subscriptionInfo;
    }

    @Override
    public boolean hasAccountSubscriptionInfo() {
        // Checks only the cache and never queries the module, so it stays false until a read or an
        // update fills it.
        return subscriptionInfo != null ;
    }

    @Override
    public void addListener(AccountSubscriptionInfoListener accountSubscriptionInfoListener) {
        listeners.add(accountSubscriptionInfoListener);
    }

    private class AccountInfoModuleListenerImpl implements AccountInfoModule.AccountInfoModuleListener {

        @Override
        public void onAccountSubscriptionInfoUpdate(AccountSubscriptionInfo info) {
            // update cached value
            subscriptionInfo = info;
            // Listeners get the value just cached, so a getAccountSubscriptionInfo call made
            // inside the callback sees the same object.
            for (AccountSubscriptionInfoListener listener : listeners) {
                listener.onAccountSubscriptionInfoUpdate(subscriptionInfo);
            }
        }

        @Override
        public void onAccountSubscriptionInfoReset() {
            subscriptionInfo = null;
            for (AccountSubscriptionInfoListener listener : listeners) {
                listener.onAccountSubscriptionInfoReset();
            }
        }
    }
}
