/*
 * Callback pair reporting whether a payment completed or failed.
 */
package com.dorrovik.ritmo.payment;

public interface PaymentHelperListener {
    void setOnPaymentCompleteListener();

    void setOnPaymentFailedListener();
}
