/*
 * Holds a token set: a token, an access token, a refresh token, their type, an expiry and a
 * validation period. A six-argument constructor fills them all, and setters can change them
 * afterwards.
 */
package com.dorrovik.ritmo_core.model.user.V2;

public class RegisterModel {
    private String token;
    private String access_token;
    private String refresh_token;
    /**
     * An int, while validation_seconds is a String, so only this value can be used in arithmetic
     * without parsing.
     */
    private int expire_in;
    private String token_type;
    private String validation_seconds;

    /**
     * The arguments map one-to-one onto the fields in declaration order. Five of them are Strings,
     * so swapping two of them still compiles and silently stores values in the wrong fields.
     */
    public RegisterModel(String token, String access_token, String refresh_token,
                         int expire_in, String token_type, String validation_seconds) {
        this.token = token;
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.expire_in = expire_in;
        this.token_type = token_type;
        this.validation_seconds = validation_seconds;
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getExpire_in() {
        return expire_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken() {
        return token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getValidation_seconds() {
        return validation_seconds;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpire_in(int expire_in) {
        this.expire_in = expire_in;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setValidation_seconds(String validation_seconds) {
        this.validation_seconds = validation_seconds;
    }
}
