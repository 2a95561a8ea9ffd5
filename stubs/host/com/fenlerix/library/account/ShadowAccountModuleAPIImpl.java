/*
 * Stand-in (Robolectric shadow) for the native methods of
 * com.fenlerix.library.account.AccountModuleAPIImpl, the account module of the engine library
 * (native, not available here). It is created, started, stopped and deleted as the module is and
 * keeps its listeners. The subscription of the account is decided by the servers, which are not
 * reachable: the module knows none yet (null) and never announces one, so nothing is premium.
 */
package com.fenlerix.library.account;

import com.fenlerix.library.account.listener.AccountSubscriptionInfoListener;
import com.fenlerix.library.account.model.AccountSubscriptionInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(AccountModuleAPIImpl.class)
public class ShadowAccountModuleAPIImpl {

    private boolean created;
    private boolean started;
    private final List<AccountSubscriptionInfoListener> listeners = new CopyOnWriteArrayList<>();

    @Implementation
    protected void create() {
        created = true;
    }

    @Implementation
    protected boolean isStarted() {
        return started;
    }

    @Implementation
    protected void delete() {
        started = false;
        created = false;
        listeners.clear();
    }

    @Implementation
    protected void start() {
        started = true;
    }

    @Implementation
    protected void stop() {
        started = false;
    }

    @Implementation
    protected AccountSubscriptionInfo getAccountSubscriptionInfo() {
        return null;
    }

    @Implementation
    protected void addAccountSubscriptionInfoListener(AccountSubscriptionInfoListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Implementation
    protected void removeAccountSubscriptionInfoListener(AccountSubscriptionInfoListener listener) {
        listeners.remove(listener);
    }

    public boolean isCreated() {
        return created;
    }

    public List<AccountSubscriptionInfoListener> getListeners() {
        return listeners;
    }
}
