package com.fenlerix.android.jump.activity;

import android.os.Bundle;
import android.os.Handler;

import com.fenlerix.inappbilling.Purchasable;

/**
 * Asks the server to check a purchase (on its own thread) and hands the answer back on the
 * handler's thread to the screen's web-service listener.
 */
final class CheckPurchaseTask implements Runnable {
    private final PurchaseActivity activity;
    private final Purchasable purchasable;
    private final Bundle request;
    private final Handler handler;

    CheckPurchaseTask(PurchaseActivity activity, Purchasable purchasable, Bundle request, Handler handler) {
        this.activity = activity;
        this.purchasable = purchasable;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        final boolean accepted = PurchaseActivity.runPurchaseRequest(activity, purchasable, request);
        handler.post(() -> activity.webServiceListener.onComWithWsFinished(purchasable, accepted));
    }
}
