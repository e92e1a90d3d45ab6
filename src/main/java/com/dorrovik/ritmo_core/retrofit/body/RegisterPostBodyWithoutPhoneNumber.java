package com.dorrovik.ritmo_core.retrofit.body;

/**
 * Profile update that changes only the names.
 */
public class RegisterPostBodyWithoutPhoneNumber {
    private String first_name;
    private String last_name;

    public RegisterPostBodyWithoutPhoneNumber(String first_name, String last_name) {
        this.first_name = first_name;
        this.last_name = last_name;
    }
}
