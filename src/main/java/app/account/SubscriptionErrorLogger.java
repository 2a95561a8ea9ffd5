/*
 * Shared error callback that casts the received object to Throwable and logs its message at debug
 * level; any other object type causes a ClassCastException.
 */
package app.account;

import callbacks.ContentCallback;

import log.LogDelegate;

public final class SubscriptionErrorLogger implements ContentCallback {

    public static final SubscriptionErrorLogger INSTANCE = new SubscriptionErrorLogger();
    private SubscriptionErrorLogger(){
        // nop
    }

    @Override
    public void accept(Object o) {
        Throwable t = (Throwable) o;
        LogDelegate.INSTANCE.debug("An error occurred while getting subscription info observable: " + t.getMessage());
    }
}
