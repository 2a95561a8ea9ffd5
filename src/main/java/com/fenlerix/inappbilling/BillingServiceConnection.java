/*
 * Completes in-app billing setup when the store's service binds. It stores the binder's interface
 * on the InAppBilling object, asks whether billing API version 3 supports in-app items for this
 * package, marks billing as set up on success and passes the result to the listener.
 */
package com.fenlerix.inappbilling;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.fenlerix.inappbilling.interfaces.OnSetupFinishedListener;

/**
 * The connection to the store's billing service: once bound, checks that in-app billing (API v3)
 * is supported and reports the setup result to the listener.
 */
final class BillingServiceConnection implements ServiceConnection {

    private final InAppBilling billing;
    private final OnSetupFinishedListener listener;

    BillingServiceConnection(InAppBilling billing, OnSetupFinishedListener listener) {
        this.billing = billing;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A connection that arrives after disposal is ignored: no service is stored and the
        // listener never hears back.
        if (billing.isDisposed) {
            return;
        }
        billing.billingService = IInAppBillingService.Stub.asInterface(service);
        InAppResult result;
        try {
            int response = billing.billingService.isBillingSupported(3, billing.context.getPackageName(), "inapp");
            // Zero is the store's OK response, and any other code is passed on as the result code.
            if (response == 0) {
                billing.isSetUp = true;
                result = new InAppResult(0, "Setup successful.");
            } else {
                result = new InAppResult(response, "Error checking for billing v3 support.");
            }
        } catch (RemoteException e) {
            // A failed remote call is reported as result -101 rather than thrown.
            result = new InAppResult(-101, "RemoteException while setting up in-app billing.");
        }
        if (listener != null) {
            listener.onSetupFinished(result);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        billing.billingService = null;
    }
}
