/*
 * Declares a mobile verification request taking the previous page and the entered code.
 */
package com.dorrovik.ritmo_core.flow.verify;

public interface MobileVerifyPresenter {

    void verifyMobile(String last_page,
                         String verification_code);
}
