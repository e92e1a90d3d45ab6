/*
 * Gson mapping for a single token string.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendSmsModel implements Serializable {
    @SerializedName("token")
    public String token;
}
