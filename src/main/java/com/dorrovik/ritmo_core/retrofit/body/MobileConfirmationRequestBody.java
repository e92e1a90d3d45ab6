package com.dorrovik.ritmo_core.retrofit.body;

/**
 * The token from the phone registration reply and the code received by SMS.
 */
public class MobileConfirmationRequestBody {
    private String token;
    private String code;

    public MobileConfirmationRequestBody(String token, String code) {
        this.token = token;
        this.code = code;
    }
}
