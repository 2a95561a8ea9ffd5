/*
 * Stand-in for the Play Store's in-app billing service interface (AIDL
 * com.android.vending.billing.IInAppBillingService, billing API v3), which the app binds with the
 * intent "com.android.vending.billing.InAppBillingService.BIND". No store is here: the service
 * answers as a store without billing would, so nothing is ever bought or owned (unpaid).
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService extends IInterface {

    /** Billing API response code: billing is not available on this device. */
    int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /** Billing API response code: the item is not owned, so it cannot be consumed. */
    int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {

        /** The service behind a bound binder: here always the store without billing. */
        public static IInAppBillingService asInterface(IBinder binder) {
            return new Unavailable();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** A store without billing: nothing to buy, nothing owned, nothing to consume. */
    final class Unavailable extends Stub {

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);
            return answer;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            return answer;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
        }
    }
}
