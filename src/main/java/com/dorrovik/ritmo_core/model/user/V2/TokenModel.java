/*
 * Pairs a token with its validation period, which is kept as a String rather than a number, so
 * callers that need seconds must parse it themselves. The constructor sets both fields, and
 * setters can replace them.
 */
package com.dorrovik.ritmo_core.model.user.V2;

public class TokenModel {
    private String token;
    private String validation_seconds;

    public TokenModel(String token, String validation_seconds) {
        this.token = token;
        this.validation_seconds = validation_seconds;
    }

    public String getToken() {
        return token;
    }

    public String getValidation_seconds() {
        return validation_seconds;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidation_seconds(String validation_seconds) {
        this.validation_seconds = validation_seconds;
    }
}
