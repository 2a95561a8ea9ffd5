/*
 * Drives an in-app purchase screen with buttons for three test products and a reset. onCreate
 * reads the device, partner and language from the launching intent, creates the billing helper and
 * starts its setup; purchases then go through launchPurchaseFlow with one shared request code.
 * Static helpers take the activity as an argument and cover the later steps: updating the
 * inventory, checking a purchase with the server and clearing the in-progress flag. The server
 * check runs on its own thread and may retry with short sleeps, and the billing helper is disposed
 * and nulled in onDestroy.
 */
package com.fenlerix.android.jump.activity;

import com.fenlerix.inappbilling.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.inappbilling.InAppBilling;
import com.fenlerix.inappbilling.Inventory;
import com.fenlerix.inappbilling.Purchasable;
import com.fenlerix.inappbilling.communication.ComWS;
import com.fenlerix.inappbilling.interfaces.OnComWithWSFinishedListener;
import com.fenlerix.inappbilling.interfaces.OnConsumeFinishedListener;
import com.fenlerix.inappbilling.interfaces.OnPurchaseFinishedListener;
import com.fenlerix.inappbilling.interfaces.OnQueryInventoryFinishedListener;

import java.io.IOException;

import org.json.JSONException;

public class PurchaseActivity extends AnimatedActivity {
    String deviceId;
    String partnerId;
    TextView currentTaskText;
    TextView inventoryText;
    InAppBilling inAppBilling;
    private final int requestCode = 200;
    TextView purchaseResultText;
    ProgressBar progressBar;
    /**
     * Every product uses this same request code for its purchase flow.
     */
    int purchaseRequestCode = 1001;
    int purchaseAttemptCount;
    private String keyLanguage;
    private String activityTag = "testingActivity";
    Inventory inventory;
    /**
     * Guards launchPurchaseFlow; it is set just before a launch and cleared by
     * clearPurchaseInProgress and by onCreate.
     */
    boolean purchaseInProgress = false;
    OnQueryInventoryFinishedListener queryInventoryListener = new InventoryQueryListener(this);
    OnConsumeFinishedListener consumeListener = new PurchaseConsumeListener(this);
    OnComWithWSFinishedListener webServiceListener = new WebServiceListener(this);
    OnPurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener(this);

    /**
     * The "error_code" values of the server's purchase check: accepted, to be asked again, or
     * refused (the purchase is dropped from the inventory).
     */
    enum ResponseCode {
        PURCHASE_OK(0),
        PURCHASE_KO_CSI(1),
        PURCHASE_KO_IPT(2);

        private final int code;

        ResponseCode(int code) {
            this.code = code;
        }

        /**
         * The numeric value compared against the server's "error_code".
         */
        int getEnum() {
            return code;
        }
    }

    /**
     * Blocks on the server call and on retry sleeps, so calling it on the main thread would freeze
     * the UI.
     */
    static boolean runPurchaseRequest(PurchaseActivity activity, Purchasable purchasable, Bundle bundle) {
        return activity.attemptPurchaseRequest(purchasable, bundle);
    }

    // Always returns false, the value just stored in the flag.
    static boolean clearPurchaseInProgress(PurchaseActivity activity) {
        activity.purchaseInProgress = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_layout);
        ((Button) findViewById(R.id.purchase_button)).setOnClickListener(new FirstPurchaseClickListener(this));
        ((Button) findViewById(R.id.purchase_button_2)).setOnClickListener(new SecondPurchaseClickListener(this));
        ((Button) findViewById(R.id.purchase_not_listed_item)).setOnClickListener(new NotListedItemClickListener(this));
        ((Button) findViewById(R.id.reset_purchase)).setOnClickListener(new ResetPurchaseClickListener(this));
        this.currentTaskText = (TextView) findViewById(R.id.current_task);
        this.inventoryText = (TextView) findViewById(R.id.inventory);
        this.purchaseResultText = (TextView) findViewById(R.id.result_of_purchase);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // getExtras() returns null for an intent without extras, so the launching intent must
        // carry a bundle; missing keys just leave the fields null.
        Bundle extras = getIntent().getExtras();
        this.deviceId = extras.getString("deviceId");
        this.partnerId = extras.getString("partnerId");
        this.keyLanguage = extras.getString("keyLanguage");
        this.inAppBilling = new InAppBilling(this, extras);
        // reset() runs before startSetup and the flag is cleared, so a recreated activity starts
        // with no purchase marked in progress.
        this.inAppBilling.reset();
        this.purchaseInProgress = false;
        this.currentTaskText.setText("Setting-up.");
        this.inAppBilling.startSetup(new BillingSetupListener(this));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.purchase_layout;
    }

    // Retries while the server answers with PURCHASE_KO_CSI or nothing, up to three times.
    private boolean attemptPurchaseRequest(Purchasable purchasable, Bundle initialDetailsWebServiceBundle) {
        Bundle bundleAnswerFromWebService = null;
        int retryCpt = 0;
        boolean purchaseRequestResult = false;
        // Traces: an OK on the first try leaves retryCpt at 0 and returns true; two
        // PURCHASE_KO_CSI replies followed by OK leave retryCpt at 2 and return true.
        // PURCHASE_KO_IPT removes the SKU from the inventory, while any other code stops without
        // removing it; both set retryCpt to 3, so the result is false. The return value comes from
        // retryCpt < 3, not from the OK flag.
        do {
            try {
                // An exception is only printed; with no answer yet, the bundle stays null and the
                // else branch counts a failed attempt.
                bundleAnswerFromWebService = ComWS.verifyPurchase(initialDetailsWebServiceBundle);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            if (bundleAnswerFromWebService != null) {
                int errorCode = bundleAnswerFromWebService.getInt("error_code");
                bundleAnswerFromWebService.getString("error_desc");
                bundleAnswerFromWebService.getString("request");
                if (PurchaseActivity.ResponseCode.PURCHASE_OK.getEnum() == errorCode) {
                    purchaseRequestResult = true;
                } else if (PurchaseActivity.ResponseCode.PURCHASE_KO_CSI.getEnum() == errorCode) {
                    try {
                        // A 200 ms pause before the server is asked again.
                        Thread.sleep(200);
                    } catch (InterruptedException e3) {
                        e3.getMessage();
                    }
                    retryCpt++;
                } else {
                    if (PurchaseActivity.ResponseCode.PURCHASE_KO_IPT.getEnum() == errorCode) {
                        this.inventory.removePurchasable(purchasable.getSku());
                    }
                    retryCpt = 3;
                }
            } else {
                retryCpt++;
            }
        } while (retryCpt >= 0 && retryCpt <= 3 && !purchaseRequestResult);
        return retryCpt < 3;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results the billing helper does not handle reach the superclass; once the helper is
        // null, no result is forwarded at all.
        if (this.inAppBilling != null && !this.inAppBilling.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulled after dispose so that onActivityResult and updateInventory, which check for null,
        // skip the disposed helper.
        if (this.inAppBilling != null) {
            this.inAppBilling.dispose();
            this.inAppBilling = null;
        }
    }

    static void updateInventory(PurchaseActivity activity) {
        activity.currentTaskText.setText("Updating inventory.");
        if (activity.inAppBilling != null) {
            // Skipped when the helper is already disposed, although the task text has still been
            // changed.
            activity.inAppBilling.queryInventoryAsync(activity.queryInventoryListener);
        }
    }

    // Sends the purchase details to the server on a background thread.
    static void checkPurchaseWithServer(PurchaseActivity activity, Purchasable purchasable) {
        // 0 is View.VISIBLE.
        activity.progressBar.setVisibility(0);
        Bundle bundle = new Bundle();
        bundle.putString("imei", activity.deviceId);
        bundle.putString("partnerId", activity.partnerId);
        bundle.putString("productId", purchasable.getSku());
        bundle.putString("token", purchasable.getToken());
        bundle.putString("transactionId", purchasable.getOrderId());
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread; the Handler given to the task belongs to that
        // thread.
        Handler handler = new Handler();
        activity.currentTaskText.setText("Communicating with server.");
        // The check itself runs on a new thread named "CoyThCheckPurchase", off the UI thread.
        new Thread(new CheckPurchaseTask(activity, purchasable, bundle, handler), "CoyThCheckPurchase").start();
    }

    /**
     * The attempt counter and task text are reset even when a flow is already in progress, but no
     * second flow is launched then.
     */
    static void purchaseFirstItem(PurchaseActivity activity) {
        activity.purchaseAttemptCount = 0;
        activity.currentTaskText.setText("Purchasing.");
        if (!activity.purchaseInProgress) {
            activity.purchaseInProgress = true;
            activity.inAppBilling.launchPurchaseFlow(activity, "test_1", activity.purchaseRequestCode, activity.purchaseFinishedListener);
        }
    }

    /**
     * Same as purchaseFirstItem, with the SKU "test_2".
     */
    static void purchaseSecondItem(PurchaseActivity activity) {
        activity.purchaseAttemptCount = 0;
        activity.currentTaskText.setText("Purchasing.");
        if (!activity.purchaseInProgress) {
            activity.purchaseInProgress = true;
            activity.inAppBilling.launchPurchaseFlow(activity, "test_2", activity.purchaseRequestCode, activity.purchaseFinishedListener);
        }
    }

    /**
     * Same as purchaseFirstItem, with the SKU "test_lambda".
     */
    static void purchaseNotListedItem(PurchaseActivity activity) {
        activity.purchaseAttemptCount = 0;
        activity.currentTaskText.setText("Purchasing.");
        if (!activity.purchaseInProgress) {
            activity.purchaseInProgress = true;
            activity.inAppBilling.launchPurchaseFlow(activity, "test_lambda", activity.purchaseRequestCode, activity.purchaseFinishedListener);
        }
    }

    /**
     * Leaves purchaseInProgress untouched; a RemoteException from the billing service is only
     * printed.
     */
    static void resetPurchases(PurchaseActivity activity) {
        activity.purchaseAttemptCount = 0;
        activity.currentTaskText.setText("Resetting.");
        try {
            activity.inAppBilling.queryPurchases();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    static void emptyHookOne() {
    }

    static void emptyHookTwo() {
    }

    @Override
    protected final TrackingActivityEnum getTrackingActivity() {
        return null;
    }
}
