/*
 * Opens the legacy purchase screen under Robolectric, where no billing service answers. It checks
 * what setup failure shows and allows, and that a purchase without server confirmation is refused.
 */
package com.fenlerix.android.jump.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.Bundle;

import com.fenlerix.inappbilling.Purchasable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy purchase screen: it sets up billing as soon as it opens, and it accepts a purchase
 * only once the purchase server confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    /**
     * setup() runs the screen through create, start and resume, so billing setup has already run
     * when the tests read the screen.
     */
    private static PurchaseActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class)
                .putExtra("deviceId", "device")
                .putExtra("partnerId", "partner")
                .putExtra("keyLanguage", "fr");
        return Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
    }

    @Test
    public void theScreenSetsUpBillingAndReportsThatNoStoreAnswers() {
        PurchaseActivity activity = open();

        // The expected text carries the failed setup's response, 1, as the screen shows it.
        assertEquals("Setup failed: Billing service unavailable on device. (response: 1:Unknown)",
                activity.currentTaskText.getText().toString());
        assertFalse(activity.purchaseInProgress);
        // With setup failed, launching a purchase flow throws IllegalStateException instead of
        // starting one.
        assertThrows(IllegalStateException.class,
                () -> activity.inAppBilling.launchPurchaseFlow(activity, "test_1", 1001, null));
    }

    @Test
    public void aPurchaseThatTheServerDoesNotConfirmIsNotAccepted() throws Exception {
        PurchaseActivity activity = open();
        Purchasable purchase = new Purchasable("{\"productId\":\"test_1\",\"purchaseToken\":\"token\",\"orderId\":\"order\"}", true);
        Bundle request = new Bundle();
        request.putString("productId", purchase.getSku());

        // runPurchaseRequest must return false here, since no purchase server confirms the
        // purchase during the test.
        assertFalse(PurchaseActivity.runPurchaseRequest(activity, purchase, request));
    }
}
