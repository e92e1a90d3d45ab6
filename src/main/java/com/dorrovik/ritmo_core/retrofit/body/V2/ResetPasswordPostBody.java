package com.dorrovik.ritmo_core.retrofit.body.V2;

/**
 * Shares its simple name with the v1 body; this one carries the username and the client
 * credentials, in the order of RegisterUserPostBody.
 */
public class ResetPasswordPostBody {
    private String username;
    private String client_id;
    private String client_secret;
    private String client_type;

    public ResetPasswordPostBody(String username, String client_id, String client_secret, String client_type) {
        this.username = username;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.client_type = client_type;
    }
}
