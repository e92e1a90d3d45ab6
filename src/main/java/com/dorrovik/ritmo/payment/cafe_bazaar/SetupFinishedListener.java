/*
 * Adapts the helper's setup callback to the payment class. It keeps the payment object and the
 * caller's listener, then passes the setup result to onSetupResult, which decides whether the
 * listener gets the object or null.
 */
package com.dorrovik.ritmo.payment.cafe_bazaar;

import com.dorrovik.ritmo.cafeBazar_library.IabHelper;
import com.dorrovik.ritmo.cafeBazar_library.IabResult;

final class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {

    private final CafeBazaarPayment payment;
    private final CafeBazaarPayment.CafeBazaarSetupFinishListener listener;

    private SetupFinishedListener(CafeBazaarPayment payment,
                                  CafeBazaarPayment.CafeBazaarSetupFinishListener listener) {
        this.payment = payment;
        this.listener = listener;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static IabHelper.OnIabSetupFinishedListener wrap(CafeBazaarPayment payment,
                                                            CafeBazaarPayment.CafeBazaarSetupFinishListener listener) {
        return new SetupFinishedListener(payment, listener);
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        payment.onSetupResult(listener, result);
    }
}
