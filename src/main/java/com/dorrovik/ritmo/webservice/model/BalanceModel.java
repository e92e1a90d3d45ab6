/*
 * Gson mapping for a balance: a user uid plus an int balance, which reads 0 when the key is
 * absent.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceModel implements Serializable {
    @SerializedName("user_uid")
    public String userUID;
    @SerializedName("balance")
    public int balance;
}
