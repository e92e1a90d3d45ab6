/*
 * Screen hooks for showing progress during login and dismissing it with the result.
 */
package com.dorrovik.ritmo_core.flow.login;

import com.dorrovik.ritmo_core.model.auth.AuthModel;

public interface LoginView {

    void showProgressBeforeLogin();
    void cancelProgressAfterLogin(boolean logged, AuthModel authModel);
}
