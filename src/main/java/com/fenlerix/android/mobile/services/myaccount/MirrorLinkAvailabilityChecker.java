/*
 * Decides availability by looking for one configured product code among the offered options. It
 * reports that same configured code as the product found, whatever list it is given.
 */
package com.fenlerix.android.mobile.services.myaccount;

import com.fenlerix.android.mobile.models.onboarding.products.Option;
import com.fenlerix.android.mobile.models.onboarding.products.Product;

import java.util.List;

public class MirrorLinkAvailabilityChecker implements ProductAvailabilityChecker {

    private String productCode;

    public MirrorLinkAvailabilityChecker(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public String getProductCode(List<Option> options) {
        return productCode;
    }

    @Override
    public boolean isAvailable(List<Option> options) {
        // A null list means nothing is available. An empty list also ends with false after the
        // loop.
        if (options == null) {
            return false;
        }

        for (Product product : options) {
            // The comparison ignores case, so a gencode of "abc" matches a configured "ABC". The
            // first match ends the scan.
            if (product.getGencode().equalsIgnoreCase(productCode)) {
                return true;
            }
        }

        return false;
    }
}
