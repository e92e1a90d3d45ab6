/*
 * Adapts the helper's inventory-query callback by passing the result and inventory, together with
 * the stored caller listener, to the static notifySkuDetails. That method filters the inventory
 * into a list of details.
 */
package com.dorrovik.ritmo.payment.cafe_bazaar;

import com.dorrovik.ritmo.cafeBazar_library.IabHelper;
import com.dorrovik.ritmo.cafeBazar_library.IabResult;
import com.dorrovik.ritmo.cafeBazar_library.Inventory;

final class SkuDetailsInventoryListener implements IabHelper.QueryInventoryFinishedListener {

    private final CafeBazaarPayment.OnGotSkuDetailListener listener;

    private SkuDetailsInventoryListener(CafeBazaarPayment.OnGotSkuDetailListener listener) {
        this.listener = listener;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static IabHelper.QueryInventoryFinishedListener wrap(
            CafeBazaarPayment.OnGotSkuDetailListener listener) {
        return new SkuDetailsInventoryListener(listener);
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        CafeBazaarPayment.notifySkuDetails(listener, result, inventory);
    }
}
