/*
 * Consumes each purchase in turn on the worker thread, collecting one result per purchase. It then
 * ends the async operation and posts all the results in one batch to the handler's thread.
 */
package com.fenlerix.inappbilling;

import android.os.Handler;

import com.fenlerix.inappbilling.interfaces.OnConsumeFinishedListener;

import java.util.List;

/**
 * Consumes the purchases off the main thread, then ends the async operation and hands each
 * result to the listener on the handler's thread (unless billing was disposed of meanwhile).
 */
final class ConsumeRunnable implements Runnable {

    private final InAppBilling billing;
    private final List<Purchasable> purchasables;
    private final OnConsumeFinishedListener listener;
    private final Handler handler;

    ConsumeRunnable(InAppBilling billing, List<Purchasable> purchasables, OnConsumeFinishedListener listener, Handler handler) {
        this.billing = billing;
        this.purchasables = purchasables;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Results share the list's indices, so the posted loop pairs each result with its
        // purchase.
        InAppResult[] results = new InAppResult[purchasables.size()];
        for (int index = 0; index < purchasables.size(); index++) {
            Purchasable purchasable = purchasables.get(index);
            try {
                billing.consumeItem(purchasable);
                results[index] = new InAppResult(0, "Successful consume of sku " + purchasable.getSku());
            } catch (InAppException e) {
                // A failed consume is recorded and does not stop the remaining purchases.
                results[index] = e.getResult();
            }
        }
        // Runs on every path, even when the results below are never delivered.
        billing.endAsyncOperation();
        // Disposal is checked here, once, before posting, and is not checked again when the posted
        // loop runs.
        if (!billing.isDisposed && listener != null) {
            handler.post(() -> {
                for (int index = 0; index < results.length; index++) {
                    listener.onConsumeFinished(results[index], purchasables.get(index));
                }
            });
        }
    }
}
