/*
 * Builds PayloadHash values for an account, a purchase, a product query and an eligibility flag,
 * one method each.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio;

import com.fenlerix.library.common.model.webservice.PayloadHash;

import java.util.List;

public interface PayloadHashFactory {
    PayloadHash hashAccount();

    PayloadHash hashPurchase(String orderId, String signature, String receipt);

    PayloadHash hashProducts(String productType, List<String> productInfo);

    PayloadHash hashFlag(boolean isEligible);
}
