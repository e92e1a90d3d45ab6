/*
 * Holds the fields for confirming a user: a token, an integer code, and a client id, secret and
 * type. The constructor sets them in that order, and plain getters and setters expose them.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

public class ConfirmUserPostBody {
    private String token ;
    private int code ;
    private String client_id ;
    private String client_secret ;
    private String client_type ;

    /**
     * The client parameters follow the same id, secret, type order as RegisterUserPostBody. code
     * comes second, after token, whereas ConfirmChangePasswordPostBody takes it last.
     */
    public ConfirmUserPostBody(String token, int code, String client_id, String client_secret, String client_type) {
        this.token = token;
        this.code = code;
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

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
