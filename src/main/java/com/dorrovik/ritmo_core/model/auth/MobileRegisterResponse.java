/*
 * Holds a mobile registration reply; Gson's SerializedName binds the JSON keys expire_seconds and
 * token to these fields, so the Java names can change without changing the wire format.
 */
package com.dorrovik.ritmo_core.model.auth;

import com.google.gson.annotations.SerializedName;

public class MobileRegisterResponse {

    @SerializedName("expire_seconds")
    private String expireSeconds;
    @SerializedName("token")
    private String token;

    public String getExpireSeconds() {
        return expireSeconds;
    }

    public String getToken() {
        return token;
    }

    public void setExpireSeconds(String expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
