/*
 * V2 body holding one phone number under the key phone.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

public class ChangePhonePostBody {
    private String phone;

    public ChangePhonePostBody(String phone) {
        this.phone = phone;
    }
}
