/*
 * Wraps the Google Play in-app billing service (API version 3) behind setup, inventory, purchase
 * and consume calls. startSetup binds the service through a BillingServiceConnection. Most other
 * operations first check that the object is not disposed and is set up, and throw
 * IllegalStateException otherwise. A purchase is split in two: launchPurchaseFlow starts the Play
 * buy intent and stores the request code and listener, and the hosting Activity must pass its
 * activity result to handleActivityResult, which reports the outcome. Only one purchase or consume
 * may be open at a time, tracked by asyncInProgress and cleared by endAsyncOperation.
 */
package com.fenlerix.inappbilling;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.fenlerix.inappbilling.communication.ComWS;
import com.fenlerix.inappbilling.interfaces.OnConsumeFinishedListener;
import com.fenlerix.inappbilling.interfaces.OnPurchaseFinishedListener;
import com.fenlerix.inappbilling.interfaces.OnQueryInventoryFinishedListener;
import com.fenlerix.inappbilling.interfaces.OnSetupFinishedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBilling {

    // Listener for purchase in launchPurchaseFlow method
    private OnPurchaseFinishedListener purchaseListener;

    /**
     * Used to bind and unbind the service and to supply the package name to every billing call;
     * dispose sets it to null.
     */
    Context context;
    /**
     * Created by startSetup and needed again by dispose to unbind.
     */
    private ServiceConnection serviceConnection;
    /**
     * Package-visible; this class only reads it and clears it in dispose, so it must hold the
     * bound service before getBuyIntent, consumePurchase or getPurchases are called.
     */
    IInAppBillingService billingService;

    /**
     * Checked by ensureSetUp; this class never sets it to true, only back to false in dispose.
     */
    boolean isSetUp = false;
    private boolean isEnabled = false;
    private String tag = "testingActivity";
    /**
     * Once true, ensureNotDisposed rejects further use, and nothing resets it.
     */
    boolean isDisposed = false;
    /**
     * Name of the open async operation, kept only for error and log text.
     */
    private String asyncOperation;
    /**
     * Single-slot guard: startAsyncOperation refuses to open a second operation while this is
     * true.
     */
    private boolean asyncInProgress = false;
    /**
     * Request code of the last launched purchase; it stays 0 until launchPurchaseFlow stores one,
     * and handleActivityResult ignores results carrying any other code.
     */
    private int requestCode;
    /**
     * Sent, together with partnerId and language, as query parameters of the product web service
     * in queryInventory.
     */
    private String deviceId;
    private String partnerId;
    private String language;

    /**
     * Reads the three strings from args by their keys; a missing key leaves the field null, and
     * args itself must not be null.
     */
    public InAppBilling(Context context, Bundle args) {
        this.context = context;
        this.deviceId = args.getString(DEVICE_ID_KEY);
        this.partnerId = args.getString(PARTNER_ID_KEY);
        this.language = args.getString(LANGUAGE_KEY);
    }

    /**
     * Maps a response code to "code:text"; split drops the trailing empty piece. Codes of -100 and
     * below index inAppMessages by -100 - code, so -104 gives index 4 and "-104:User cancelled".
     * There are nine entries, so -109 falls out of range and yields "-109:Unknown InApp Error".
     * Other codes index messages directly: 0 gives "0:OK" and 1 gives "1:Unknown", while 5 and -1
     * give "5:Unknown" and "-1:Unknown".
     */
    public static String getResponseMessage(int code) {
        String[] messages = "0:OK/1:Unknown/".split("/");
        String[] inAppMessages = "0:OK/-101:Remote exception during initialization/-102:Bad response received/-103:Send intent failed/-104:User cancelled/-105:Unknown purchase response/-106:Missing token/-107:Inventory is empty/-108:Unknown error/".split("/");
        if(code <= -100) {
            int index = -100 - code;
            return index >= 0 && index < inAppMessages.length?inAppMessages[index]:String.valueOf(code) + ":Unknown InApp Error";
        } else {
            return code >= 0 && code < messages.length?messages[code]:String.valueOf(code) + ":Unknown";
        }
    }

    /**
     * The connection object is given this instance and the listener. If no service answers the
     * bind intent, the listener is called at once with code 1, whose message reads "Billing
     * service unavailable on device. (response: 1:Unknown)".
     */
    public final void startSetup(OnSetupFinishedListener listener) {
        this.serviceConnection = new BillingServiceConnection(this, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // bindService requires an explicit intent on current Android, so the target package is
        // set.
        intent.setPackage("com.android.vending");
        if(!this.context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
            // running.
            this.context.bindService(intent, this.serviceConnection, 1);
        } else {
            listener.onSetupFinished(new InAppResult(1, "Billing service unavailable on device."));
        }

    }

    /**
     * Runs the query on a new thread. The Handler is created on the calling thread, which
     * therefore needs a Looper. Unlike consumeAsync, this opens no async operation, so it can
     * overlap a purchase or consume.
     */
    public final void queryInventoryAsync(OnQueryInventoryFinishedListener listener) {
        Handler handler = new Handler();
        (new Thread(new QueryInventoryRunnable(this, listener, handler))).start();
    }

    /**
     * Builds the inventory from the partner's product web service rather than from Play. Each SKU
     * listed under PURCHASABLE_KEY becomes an unowned Purchasable keyed by SKU, so a duplicate SKU
     * keeps only one entry. A network IOException is printed and leaves the bundle null, which is
     * then reported as InAppException code -107.
     */
    final Inventory queryInventory() throws InAppException {
        this.ensureNotDisposed();
        this.ensureSetUp("queryInventory");
        Inventory inventory = new Inventory();
        Bundle productsBundle = null;
        try {
            String url = "http://iab.example/webservice/tr/play/products.php?partner_id=" + this.partnerId + "&imei=" + this.deviceId + "&current_country=" + this.language;
            productsBundle = ComWS.fetchBundle(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(productsBundle != null) {
            ArrayList<String> skus = productsBundle.getStringArrayList("PURCHASABLE_KEY");

            for(int index = 0; index < skus.size(); ++index) {
                String sku = skus.get(index);
                (new StringBuilder()).append(sku).append(" can be owned.");
                Purchasable purchasable = new Purchasable(sku, false);
                inventory.purchasables.put(purchasable.sku, purchasable);
            }

            return inventory;
        } else {
            throw new InAppException(new InAppResult(-107, "Inventory is empty!"));
        }
    }

    /**
     * Asks Play for a buy intent and starts it; the purchase outcome arrives later through
     * handleActivityResult. The async slot is opened before the try block, so a concurrent second
     * call throws IllegalStateException to the caller instead of reaching the listener.
     */
    public final void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener) {
        this.ensureNotDisposed();
        this.ensureSetUp("launchPurchaseFlow");
        this.startAsyncOperation("launchPurchaseFlow");

        try {
            // Arguments are API version 3, product type "inapp" and an empty developer payload.
            Bundle buyIntentBundle = this.billingService.getBuyIntent(3, this.context.getPackageName(), sku, "inapp", "");
            // RESPONSE_CODE may be absent (treated as 0, OK), an Integer, or a Long narrowed to
            // int; any other type throws RuntimeException.
            Object responseCodeObject = buyIntentBundle.get("RESPONSE_CODE");
            int responseCode;
            if (responseCodeObject == null) {
                responseCode = 0;
            } else if (responseCodeObject instanceof Integer) {
                responseCode = ((Integer)responseCodeObject).intValue();
            } else {
                if (!(responseCodeObject instanceof Long)) {
                    responseCodeObject.getClass().getName();
                    throw new RuntimeException("Unexpected type for bundle response code: " + responseCodeObject.getClass().getName());
                }

                responseCode = (int)((Long)responseCodeObject).longValue();
            }

            // On a non-zero code the slot is closed and the listener, if any, gets that code with
            // a null Purchasable; for example, code 1 yields "Unable to buy item. (response:
            // 1:Unknown)".
            if(responseCode != 0) {
                (new StringBuilder()).append("Unable to buy item, error ").append(getResponseMessage(responseCode));
                this.endAsyncOperation();
                InAppResult result = new InAppResult(responseCode, "Unable to buy item.");
                if(listener != null) {
                    listener.onPurchaseFinished(result, (Purchasable)null);
                }

            } else {
                // On success the request code and listener are stored for handleActivityResult,
                // and the async slot stays open until that result arrives.
                PendingIntent pendingIntent = (PendingIntent)buyIntentBundle.getParcelable(BUY_INTENT_KEY);
                (new StringBuilder()).append("Launching buy intent for ").append(sku).append(". Request code ").append(requestCode);
                this.requestCode = requestCode;
                this.purchaseListener = listener;
                // No fill-in flags are applied: flagsMask, flagsValues and extraFlags are all 0.
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
            }
        } catch (RemoteException e) {
            (new StringBuilder()).append("Remote exception: ").append(e.getMessage());
            // Each failure path closes the slot first and reports a fixed code: -101 for a remote
            // exception, -103 when the intent cannot be sent, and -108 for an
            // IllegalStateException raised inside the try.
            this.endAsyncOperation();
            InAppResult result = new InAppResult(-101, "Remote exception while purchasing flow");
            if (listener != null) {
                listener.onPurchaseFinished(result, null);
            }
            return;
        } catch (IntentSender.SendIntentException e) {
            this.endAsyncOperation();
            InAppResult result = new InAppResult(-103, "Send intent failed.");
            if (listener != null) {
                listener.onPurchaseFinished(result, null);
            }
            return;
        } catch (IllegalStateException            e) {
            this.endAsyncOperation();
            InAppResult result = new InAppResult(-108, "Send intent failed.");
            if (listener != null) {
                listener.onPurchaseFinished(result, null);
            }
            return;
        }
    }

    /**
     * Returns false for a foreign request code so the caller can route the result elsewhere.
     * Otherwise it runs the disposed and set-up checks, closes the async slot, reports the outcome
     * to the stored listener if one is set, and returns true.
     */
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode != this.requestCode) {
            return false;
        } else {
            this.ensureNotDisposed();
            this.ensureSetUp("handleActivityResult");
            this.endAsyncOperation();
            // Missing result data is reported as -102.
            if(data == null) {
                InAppResult result = new InAppResult(-102, "Null data in InAppBilling result");
                if(this.purchaseListener != null) {
                    this.purchaseListener.onPurchaseFinished(result, (Purchasable)null);
                }

                return true;
            } else {
                // The extras' RESPONSE_CODE gets the same absent, Integer or Long normalisation as
                // in launchPurchaseFlow.
                Object responseCodeObject = data.getExtras().get("RESPONSE_CODE");
                int responseCode;
                if(responseCodeObject == null) {
                    responseCode = 0;
                } else if(responseCodeObject instanceof Integer) {
                    responseCode = ((Integer)responseCodeObject).intValue();
                } else {
                    if (!(responseCodeObject instanceof Long)) {
                        responseCodeObject.getClass().getName();
                        throw new RuntimeException("Unexpected type for intent response code: " + responseCodeObject.getClass().getName());
                    }
                    responseCode = (int)((Long)responseCodeObject).longValue();
                }

                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                // -1 is Activity.RESULT_OK. Only this result paired with response 0 counts as a
                // purchase: its INAPP_PURCHASE_DATA JSON becomes the Purchasable, or -108 is
                // reported if that extra is absent.
                if (resultCode == -1 && responseCode == 0) {
                    if(purchaseData == null) {
                        InAppResult result = new InAppResult(-108, "Unknown error occurred. PurchaseData is null.");
                        if (this.purchaseListener != null) {
                            this.purchaseListener.onPurchaseFinished(result, null);
                        }
                        return true;
                    }

                    Purchasable purchasable = new Purchasable(purchaseData, true);
                    if (this.purchaseListener != null) {
                        this.purchaseListener.onPurchaseFinished(new InAppResult(0, "Success"), purchasable);
                    }

                    return true;
                } else {
                    // Remaining outcomes: RESULT_OK with a non-zero response passes that response
                    // code through, RESULT_CANCELED becomes -104, and any other result code
                    // becomes -105.
                    if(resultCode == Activity.RESULT_OK) {
                        (new StringBuilder()).append("Result code was OK but IAB response was not").append(getResponseMessage(responseCode));
                        if(this.purchaseListener != null) {
                            InAppResult result = new InAppResult(responseCode, "Problem purchasing item");
                            this.purchaseListener.onPurchaseFinished(result, null);
                        }
                    } else if(resultCode == Activity.RESULT_CANCELED) {
                        (new StringBuilder()).append("Purchase canceled - Response: ").append(getResponseMessage(responseCode));
                        if(this.purchaseListener != null) {
                            InAppResult result = new InAppResult(-104, "Purchase canceled by user");
                            this.purchaseListener.onPurchaseFinished(result, null);
                        }
                    } else {
                        (new StringBuilder()).append("Purchase failed. Result code: ").append(Integer.toString(resultCode)).append(". Response: ").append(getResponseMessage(responseCode));
                        InAppResult result = new InAppResult(-105, "Unknown purchase response");
                        if(this.purchaseListener != null) {
                            this.purchaseListener.onPurchaseFinished(result, null);
                        }
                    }

                    return true;
                }
            }
        }
    }

    /**
     * Wraps the single item in a list and consumes it on a new thread. The async slot is taken
     * here, before the thread starts, so a purchase or another consume in progress makes this
     * throw IllegalStateException. Nothing in this method closes the slot again.
     */
    public final void consumeAsync(Purchasable purchasable, OnConsumeFinishedListener listener) {
        this.ensureNotDisposed();
        this.ensureSetUp("consume");
        List<Purchasable> purchasables = new ArrayList<>();
        purchasables.add(purchasable);
        Handler handler = new Handler();
        this.startAsyncOperation("consumeAsyncInternal");
        (new Thread(new ConsumeRunnable(this, purchasables, listener, handler))).start();
    }

    /**
     * Synchronous consume of one purchase by its token. A null or empty token throws -106 without
     * contacting Play, a non-zero consumePurchase response is rethrown with that code, and a
     * RemoteException becomes -101.
     */
    void consumeItem(Purchasable purchasable) throws InAppException {

        this.ensureNotDisposed();
        this.ensureSetUp("consume");

        try {
            String token = purchasable.token;
            String sku = purchasable.sku;
            if(token != null && !token.isEmpty()) {
                (new StringBuilder()).append("Consuming sku ").append(sku).append(", token: ").append(token);
                int response = this.billingService.consumePurchase(3, this.context.getPackageName(), token);
                if(response == 0) {
                    (new StringBuilder()).append("Sku ").append(sku).append(" successfully consumed.");
                } else {
                    (new StringBuilder()).append("Error occurred consuming sku ").append(sku).append(". ").append(getResponseMessage(response));
                    throw new InAppException(response, "Error consuming sku " + sku);
                }
            } else {
                throw new InAppException(-106, "Token is missing for sku " + sku + " " + purchasable);
            }
        } catch (RemoteException e) {
            throw new InAppException(-101, "Error while consuming item. PurchaseInfo: " + purchasable);
        }
    }

    /**
     * Throws IllegalStateException naming both the requested and the open operation if one is
     * already in progress.
     */
    private void startAsyncOperation(String operation) {
        if(this.asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation(" + this.asyncOperation + ") is in progress.");
        } else {
            this.asyncOperation = operation;
            this.asyncInProgress = true;
        }
    }

    /**
     * Resets the slot unconditionally, so calling it with nothing open has no effect beyond
     * clearing the name.
     */
    final void endAsyncOperation() {
        (new StringBuilder()).append("Ending async operation: ").append(this.asyncOperation);
        this.asyncOperation = "";
        this.asyncInProgress = false;
    }

    /**
     * Unbinds only when a service and context are present, then clears every reference and marks
     * the object disposed. A second call skips the unbind because billingService is already null.
     */
    public final void dispose() {

        this.isSetUp = false;
        if(this.billingService != null && this.context != null) {
            this.context.unbindService(this.serviceConnection);
        }

        this.isDisposed = true;
        this.context = null;
        this.billingService = null;
        this.serviceConnection = null;
        this.purchaseListener = null;
    }

    /**
     * Guards operations that need the bound service, throwing IllegalStateException with the
     * operation's name.
     */
    private void ensureSetUp(String operation) {

        if(!this.isSetUp) {
            (new StringBuilder()).append("InAppBilling is not set. Cannot proceed operation (").append(operation).append(") any further.");
            throw new IllegalStateException("InAppBilling is not set up. Cannot proceed operation: " + operation);
        }

    }

    public final void reset() {
        this.ensureNotDisposed();
        this.isEnabled = false;
    }

    private void ensureNotDisposed() {
        if(this.isDisposed) {
            throw new IllegalStateException("InAppBilling was disposed of, so it cannot be used.");
        }

    }

    /**
     * Fetches owned in-app purchases from Play, starting from the first page (null continuation
     * token), and consumes each one through consumeItem. Nothing happens if the response code is
     * not 0. SKUs are paired with purchase data by list index. A JSON parse failure or a failed
     * consume is printed, and the loop moves on to the next entry.
     */
    public final void queryPurchases() throws RemoteException {
        Bundle purchasesBundle = this.billingService.getPurchases(3, this.context.getPackageName(), "inapp", (String)null);
        if(purchasesBundle.getInt("RESPONSE_CODE") == 0) {
            ArrayList<String> skus = purchasesBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> purchaseDataList = purchasesBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

            for(int index = 0; index < purchaseDataList.size(); ++index) {
                try {
                    String purchaseData = purchaseDataList.get(index);
                    JSONObject json = new JSONObject(purchaseData);
                    // Only purchaseToken and the matching SKU are needed by consumeItem, so the
                    // Purchasable is filled in directly instead of through the JSON constructor.
                    String token = json.getString("purchaseToken");
                    String sku = skus != null?skus.get(index):null;
                    Purchasable purchasable = new Purchasable();
                    purchasable.sku = sku;
                    purchasable.token = token;

                    try {
                        this.consumeItem(purchasable);
                    } catch (InAppException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Bundle keys the constructor reads from its args.
     */
    private static final String PARTNER_ID_KEY = "partnerId";
    private static final String DEVICE_ID_KEY = "deviceId";
    private static final String LANGUAGE_KEY = "keyLanguage";
    /**
     * Key of the PendingIntent inside the getBuyIntent response.
     */
    private static final String BUY_INTENT_KEY = "BUY_INTENT";
}
