package com.fenlerix.inappbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppBillingTest {

    @Test
    public void withoutABillingServiceSetupFailsAndNothingCanBeBought() {
        InAppBilling billing = new InAppBilling(RuntimeEnvironment.getApplication(), new Bundle());
        AtomicReference<InAppResult> setup = new AtomicReference<>();

        billing.startSetup(setup::set);

        assertFalse(setup.get().isSuccess());
        assertEquals("Billing service unavailable on device. (response: 1:Unknown)", setup.get().getMessage());
        assertThrows(IllegalStateException.class, () -> billing.launchPurchaseFlow(null, "test_1", 1001, null));
    }

    @Test
    public void billingErrorCodesReadAsTheirMessage() {
        assertEquals("-104:User cancelled", InAppBilling.getResponseMessage(-104));
        assertEquals("-120:Unknown InApp Error", InAppBilling.getResponseMessage(-120));
        assertEquals("7:Unknown", InAppBilling.getResponseMessage(7));
    }
}
