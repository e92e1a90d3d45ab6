/*
 * View callbacks for mobile verification: showing and hiding progress, a retry prompt and the
 * confirmed account values.
 */
package com.dorrovik.ritmo_core.flow.verify;

import com.dorrovik.ritmo_core.model.auth.AuthModel;

public interface MobileVerifyView {

    void showProgressBeforeVerify();
    void hideProgressBarAfterVerify();
    void showRetryMessage();
    void setMobileConfirmationValues(AuthModel model);
}
