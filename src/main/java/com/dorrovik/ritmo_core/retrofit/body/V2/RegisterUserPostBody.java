/*
 * Holds a username together with a client id, secret and type. The constructor sets them in field
 * order, setters can replace them, and no value is checked.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

public class RegisterUserPostBody {
    private String username;
    private String client_id;
    private String client_secret;
    private String client_type;

    /**
     * All four parameters are Strings, so the compiler cannot catch a call with the arguments
     * reordered. The client fields follow the same id, secret, type order as in
     * ConfirmUserPostBody.
     */
    public RegisterUserPostBody(String username, String client_id, String client_secret, String client_type) {
        this.username = username;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.client_type = client_type;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public String getClient_type() {
        return client_type;
    }

    public String getUsername() {
        return username;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
