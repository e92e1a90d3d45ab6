/*
 * Gson mapping that pairs a next string with a results array of OrderTransaction entries, stored
 * in the field result.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TransactionModel implements Serializable {
    @SerializedName("next")
    public String next;
    @SerializedName("results")
    public ArrayList<OrderTransaction> result;
}
