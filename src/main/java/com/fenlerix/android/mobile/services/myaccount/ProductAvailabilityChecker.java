package com.fenlerix.android.mobile.services.myaccount;

import com.fenlerix.android.mobile.models.onboarding.products.Option;

import java.util.List;

/**
 * Tells whether a product is among the offered options, and its code (DefaultMirrorLinkService
 * asks both).
 */
public interface ProductAvailabilityChecker {
    boolean isAvailable(List<Option> options);

    String getProductCode(List<Option> options);
}
