/*
 * Body holding the new phone number under the key phone.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class UpdatePhoneNumberPostBody {
    private String phone;

    public UpdatePhoneNumberPostBody(String phone) {
        this.phone = phone;
    }
}
