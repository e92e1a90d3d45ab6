// Stand-in for the Cafe Bazaar in-app billing helper, which is not served: the owned purchases
// and the product details a query found.
package com.dorrovik.ritmo.cafeBazar_library;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    private final Map<String, SkuDetails> skuDetails = new HashMap<>();
    private final Map<String, Purchase> purchases = new HashMap<>();

    /** Null when the query found no details for sku. */
    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    /** Null when sku is not owned. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
