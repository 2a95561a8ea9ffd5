package com.fenlerix.library.account;

import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.account.listener.AccountSubscriptionInfoListener;
import com.fenlerix.library.account.model.AccountSubscriptionInfo;

/**
 * Account module API.
 */
public interface AccountModuleAPI {
    /**
     * The lifecycle methods declare CoyoteNativeLibException, but isStarted, the listener methods
     * and the getter declare none.
     */
    public void create() throws CoyoteNativeLibException;

    public void delete() throws CoyoteNativeLibException;

    public void start() throws CoyoteNativeLibException;

    public void stop() throws CoyoteNativeLibException;

    /**
     * Declares no exception, so it can be checked before calling start or stop.
     */
    public boolean isStarted();

    /**
     * Add an AccountSubscriptionInfoListener notified of changes.
     * @param accountSubscriptionInfoListener : object to be notified of any change made with AccountSubscriptionInfo
     */
    public void addAccountSubscriptionInfoListener(AccountSubscriptionInfoListener accountSubscriptionInfoListener);

    /**
     * Remove an AccountSubscriptionInfoListener.
     * @param accountSubscriptionInfoListener : object to be notified of any change made with AccountSubscriptionInfo
     */
    public void removeAccountSubscriptionInfoListener(AccountSubscriptionInfoListener accountSubscriptionInfoListener);

    /**
     * Returns the same type that listeners receive in onAccountSubscriptionInfoUpdate.
     */
    AccountSubscriptionInfo getAccountSubscriptionInfo();

}
