// Stand-in for the Cafe Bazaar in-app billing helper, which is not served: a product and its
// price as the store shows it.
package com.dorrovik.ritmo.cafeBazar_library;

public class SkuDetails {

    private final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
