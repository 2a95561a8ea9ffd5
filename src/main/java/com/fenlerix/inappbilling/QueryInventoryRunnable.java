package com.fenlerix.inappbilling;

import android.os.Handler;

import com.fenlerix.inappbilling.interfaces.OnQueryInventoryFinishedListener;

/**
 * Queries the inventory off the main thread and hands the result to the listener on the
 * handler's thread (unless billing was disposed of meanwhile).
 */
final class QueryInventoryRunnable implements Runnable {

    private final InAppBilling billing;
    private final OnQueryInventoryFinishedListener listener;
    private final Handler handler;

    QueryInventoryRunnable(InAppBilling billing, OnQueryInventoryFinishedListener listener, Handler handler) {
        this.billing = billing;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        InAppResult result = new InAppResult(0, "Inventory refresh successful.");
        Inventory inventory = null;
        try {
            inventory = billing.queryInventory();
        } catch (InAppException e) {
            result = e.getResult();
        }
        final InAppResult finalResult = result;
        final Inventory finalInventory = inventory;
        if (!billing.isDisposed && listener != null) {
            handler.post(() -> listener.onQueryInventoryFinished(finalResult, finalInventory));
        }
    }
}
