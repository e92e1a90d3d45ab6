/*
 * Holds the fields for confirming a password change: a new password, a token, a client id, secret
 * and type, and an integer code. The constructor sets them once, and plain getters and setters
 * expose them.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

public class ConfirmChangePasswordPostBody {
    private String new_password;
    private String token ;
    private String client_id;
    private String client_secret ;
    private String client_type ;
    /**
     * An int, so a code typed with leading zeros, such as "0123", can only be held as 123.
     */
    private int code ;

    /**
     * The parameter order differs from the field order: client_secret and client_type come before
     * client_id, while ConfirmUserPostBody takes client_id first. All of these are Strings, so a
     * mismatched call compiles.
     */
    public ConfirmChangePasswordPostBody(String new_password, String token, String client_secret, String client_type, String client_id, int code) {
        this.new_password = new_password;
        this.token = token;
        this.client_secret = client_secret;
        this.client_type = client_type;
        this.client_id = client_id;
        this.code = code;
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

    public String getNew_password() {
        return new_password;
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

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
