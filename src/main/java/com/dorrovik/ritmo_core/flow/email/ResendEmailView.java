/*
 * Receives the resend outcome and progress show and cancel calls.
 */
package com.dorrovik.ritmo_core.flow.email;

public interface ResendEmailView {
    void onResent(boolean success);

    void showProgress();

    void cancelProgress();
}
