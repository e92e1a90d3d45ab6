package com.dorrovik.ritmo_core.retrofit.body;

import com.dorrovik.ritmo_core.common.ModelLayer;

/**
 * Login with username and password. The username is normalised through validUserName, so a phone
 * number goes out in the form the server keeps.
 */
public class TokenPostBody {
    private String username;
    private String password;

    public TokenPostBody(ModelLayer modelLayer, String username, String password) {
        this.username = modelLayer.validUserName(username);
        this.password = password;
    }
}
