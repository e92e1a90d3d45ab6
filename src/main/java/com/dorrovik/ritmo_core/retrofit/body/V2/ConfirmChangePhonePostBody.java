package com.dorrovik.ritmo_core.retrofit.body.V2;

/**
 * The token from the change-phone reply and the code received by SMS. code is an int as in
 * ConfirmUserPostBody, so leading zeros are lost.
 */
public class ConfirmChangePhonePostBody {
    private String token;
    private int code;

    public ConfirmChangePhonePostBody(String token, int code) {
        this.token = token;
        this.code = code;
    }
}
