/*
 * Map of purchasables keyed by SKU, filled by InAppBilling.queryInventory through the
 * package-visible field.
 */
package com.fenlerix.inappbilling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Inventory {
    Map<String, Purchasable> purchasables = new HashMap<String, Purchasable>();

    public final void removePurchasable(String sku) {
        this.purchasables.remove(sku);
    }

    /**
     * Returns a new list of the keys in HashMap iteration order, which is unspecified.
     */
    public final ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();

        Set<String> keys = this.purchasables.keySet();
        for (String s : keys) {
            skus.add(s);
        }
        return skus;
    }


}
