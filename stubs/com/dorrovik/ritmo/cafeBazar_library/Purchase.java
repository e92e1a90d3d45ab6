// Stand-in for the Cafe Bazaar in-app billing helper, which is not served: one paid purchase.
package com.dorrovik.ritmo.cafeBazar_library;

public class Purchase {

    private final String packageName;
    private final String sku;
    private final String token;

    public Purchase(String packageName, String sku, String token) {
        this.packageName = packageName;
        this.sku = sku;
        this.token = token;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
