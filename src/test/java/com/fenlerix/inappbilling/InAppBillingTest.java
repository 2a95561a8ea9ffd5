/*
 * Checks that getResponseMessage renders a billing code as the number, a colon and its text, with
 * 7 falling back to Unknown.
 */
package com.fenlerix.inappbilling;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InAppBillingTest {

    @Test
    public void billingErrorCodesReadAsTheirMessage() {
        assertEquals("-104:User cancelled", InAppBilling.getResponseMessage(-104));
        assertEquals("-120:Unknown InApp Error", InAppBilling.getResponseMessage(-120));
        assertEquals("7:Unknown", InAppBilling.getResponseMessage(7));
    }
}
