/*
 * V2 body holding one email address under the key email.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

public class ChangeEmailPostBody {
    private String email;

    public ChangeEmailPostBody(String email) {
        this.email = email;
    }
}
