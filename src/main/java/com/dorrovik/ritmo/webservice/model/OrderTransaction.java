/*
 * One transaction row, as read by Gson into the results array of TransactionModel.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderTransaction implements Serializable {
    @SerializedName("transaction_uid")
    public String transactionUid;
    @SerializedName("transaction_type")
    public String transactionType;
    @SerializedName("is_successful")
    public boolean isSuccessful;
    @SerializedName("create_date")
    public String createDate;
    @SerializedName("amount_in_tomans")
    public int amountInTomans;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds, such as a String, a
     * Double, a Map or a List.
     */
    @SerializedName("title_type")
    public Object titleType;
}
