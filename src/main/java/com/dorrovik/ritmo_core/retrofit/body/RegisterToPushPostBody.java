/*
 * Holds a push token and a device type. The constructor fixes the device type to "android" and
 * there is no setter for it, so only the token can change afterwards.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class RegisterToPushPostBody {
    private String token;
    private String device_type;

    public RegisterToPushPostBody(String token) {
        this.device_type = "android";
        this.token = token;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
