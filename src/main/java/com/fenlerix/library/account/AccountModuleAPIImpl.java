/*
 * Binds each account module operation to a native implementation, so no Java logic runs here. The
 * behaviour, including when CoyoteNativeLibException is thrown, lives in the loaded native
 * library.
 */
package com.fenlerix.library.account;

import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.account.listener.AccountSubscriptionInfoListener;
import com.fenlerix.library.account.model.AccountSubscriptionInfo;

/**
 * A call to any of these methods before the native library providing them is loaded fails with
 * UnsatisfiedLinkError.
 */
public class AccountModuleAPIImpl implements AccountModuleAPI {
    @Override
    public native void create() throws CoyoteNativeLibException;

    @Override
    public native boolean isStarted();

    @Override
    public native void delete() throws CoyoteNativeLibException;

    @Override
    public native void start() throws CoyoteNativeLibException;

    @Override
    public native void stop() throws CoyoteNativeLibException;

    @Override
    public native AccountSubscriptionInfo getAccountSubscriptionInfo();

    /**
     * The listener object is handed to native code, which does the registration.
     */
    @Override
    public native void addAccountSubscriptionInfoListener(AccountSubscriptionInfoListener accountSubscriptionInfoListener);

    @Override
    public native void removeAccountSubscriptionInfoListener(AccountSubscriptionInfoListener accountSubscriptionInfoListener);
}
