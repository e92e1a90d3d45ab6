/*
 * Registration body holding only the phone number, keyed phone_number.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class RegisterWithPhoneBody {
    private String phone_number;

    public RegisterWithPhoneBody(String phone_number) {
        this.phone_number = phone_number;
    }
}
