/*
 * Callbacks the recovery presenter uses: a tracking hook, then the reset outcome.
 */
package com.dorrovik.ritmo_core.flow.recovery;

public interface RecoveryPasswordView {
    void sendToTracker();

    void onRecoveryResponse(boolean success, Object recoveryResponseModel);
}
