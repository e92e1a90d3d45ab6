/*
 * Gson mapping for a temporary auth token and its expire_seconds count, which is 0 when that key
 * is absent.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSubscriptionTokenModel implements Serializable {
    @SerializedName("temp_auth_token")
    public String temp_auth_token;
    @SerializedName("expire_seconds")
    public int expire_seconds;
}
