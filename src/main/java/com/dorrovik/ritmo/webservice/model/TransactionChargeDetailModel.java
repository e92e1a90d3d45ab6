/*
 * Gson mapping for one charge transaction's detail: the reps transaction uid, the gateway names, a
 * success flag, the creation date text and the bank reference id.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionChargeDetailModel implements Serializable {
    @SerializedName("reps_transaction_uid")
    public String repsTransactionUid;
    @SerializedName("gateway_name_fa")
    public String gatewayNameFa;
    @SerializedName("gateway_name_en")
    public String gatewayNameEn;
    @SerializedName("is_successful")
    public boolean isSuccessful;
    @SerializedName("create_date")
    public String createDate;
    /**
     * Held as a String here, unlike the int in OrderTransaction, so parse it before doing
     * arithmetic.
     */
    @SerializedName("amount_in_tomans")
    public String amountInTomans;
    @SerializedName("bank_reference_id")
    public String bankReferenceId;
}
