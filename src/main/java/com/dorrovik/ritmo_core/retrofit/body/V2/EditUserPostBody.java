/*
 * V2 name edit with first_name and last_name, the same keys as RegisterPostBodyWithoutPhoneNumber.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

public class EditUserPostBody {
    private String first_name;
    private String last_name;

    public EditUserPostBody(String first_name, String last_name) {
        this.first_name = first_name;
        this.last_name = last_name;
    }
}
