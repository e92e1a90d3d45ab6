package com.dorrovik.ritmo_core.retrofit.body;

/**
 * Shares its simple name with the V2 body of the same name; the import decides which one is sent.
 */
public class ResetPasswordPostBody {
    private String phone_number;

    public ResetPasswordPostBody(String phone_number) {
        this.phone_number = phone_number;
    }
}
