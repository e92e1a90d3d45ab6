package com.dorrovik.ritmo_core.retrofit.body;

/**
 * The code the user received by SMS.
 */
public class SendVerificationCodePostBody {
    private String code;

    public SendVerificationCodePostBody(String code) {
        this.code = code;
    }
}
