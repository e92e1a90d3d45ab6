package com.dorrovik.ritmo_core.retrofit.body.V2;

/**
 * The charge to verify, by the payment_transaction_uid the V2 charge reply gave. Nothing builds it
 * yet.
 */
public class VerifyChargePostBody {
    private String payment_transaction_uid;

    public VerifyChargePostBody(String payment_transaction_uid) {
        this.payment_transaction_uid = payment_transaction_uid;
    }
}
