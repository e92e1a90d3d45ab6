/*
 * Progress and result callbacks for sign-up, plus token and expiry seconds from mobile
 * registration.
 */
package com.dorrovik.ritmo_core.flow.register;

import com.dorrovik.ritmo_core.model.auth.AuthModel;

public interface RegisterView {

    void setMobileRegistrationValues(String token, String expireSeconds);
    void showProgressBeforeRegister();
    void cancelProgressAfterRegister(boolean result, AuthModel authModel);

}
