package com.dorrovik.ritmo_core.retrofit.body.V2;

/**
 * The token from the change-email reply and the code sent by mail. code is an int as in
 * ConfirmUserPostBody, so leading zeros are lost.
 */
public class ConfirmEmailPostBody {
    private String token;
    private int code;

    public ConfirmEmailPostBody(String token, int code) {
        this.token = token;
        this.code = code;
    }
}
