package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson mapping for a verification result: a reps transaction uid, an integer amount and a status
 * string.
 */
public class VerifyCafeBazaarResponseModel implements Serializable {
    @SerializedName("reps_transaction_uid")
    public String reps_transaction_uid;

    @SerializedName("amount")
    public int amount;

    @SerializedName("status")
    public String status;
}
