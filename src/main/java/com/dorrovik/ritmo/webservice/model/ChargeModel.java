/*
 * Gson mapping for a charge: a payment link, a reps transaction uid and an integer amount.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargeModel implements Serializable {
    @SerializedName("payment_link")
    public String paymentLink;
    @SerializedName("reps_transaction_uid")
    public String repsTransactionUid;
    @SerializedName("amount")
    public int amount;
}
