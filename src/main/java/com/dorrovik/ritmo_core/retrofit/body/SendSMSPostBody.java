package com.dorrovik.ritmo_core.retrofit.body;

/**
 * The phone number a confirmation code is sent to.
 */
public class SendSMSPostBody {
    private String phone;

    public SendSMSPostBody(String phone) {
        this.phone = phone;
    }
}
