/*
 * Contract for starting a login with a user name and password.
 */
package com.dorrovik.ritmo_core.flow.login;

public interface Login {
    void login(String userName, String password);
}
