package com.dorrovik.ritmo_core.retrofit.body;

import com.dorrovik.ritmo_core.common.ModelLayer;

/**
 * Serves both the registration and the profile update with a phone. Fields a constructor does not
 * set stay null and Gson leaves them out.
 */
public class RegisterPostBody {
    private String username;
    private String password;
    private String phone;
    private String first_name;
    private String last_name;

    /**
     * Registration; the username is normalised through validUserName.
     */
    public RegisterPostBody(ModelLayer modelLayer, String username, String password, String phone_number) {
        this.username = modelLayer.validUserName(username);
        this.password = password;
        this.phone = phone_number;
    }

    public RegisterPostBody(String phone, String first_name, String last_name) {
        this.phone = phone;
        this.first_name = first_name;
        this.last_name = last_name;
    }
}
