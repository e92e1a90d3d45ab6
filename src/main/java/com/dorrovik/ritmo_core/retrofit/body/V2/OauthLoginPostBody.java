package com.dorrovik.ritmo_core.retrofit.body.V2;

/**
 * Password login with the client credentials, in the order of RegisterUserPostBody plus the
 * password after the username.
 */
public class OauthLoginPostBody {
    private String username;
    private String password;
    private String client_id;
    private String client_secret;
    private String client_type;

    public OauthLoginPostBody(String username, String password, String client_id, String client_secret, String client_type) {
        this.username = username;
        this.password = password;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.client_type = client_type;
    }
}
