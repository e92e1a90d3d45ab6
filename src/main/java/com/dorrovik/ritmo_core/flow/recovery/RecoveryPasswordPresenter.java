/*
 * Starts a password reset for a mobile number and relays the outcome to the view. It first calls
 * the view's tracking hook, then asks a new authorization worker to reply to this presenter's
 * onNetworkLoad. Exceptions from the view or worker are printed and swallowed, so callers never
 * see them.
 */
package com.dorrovik.ritmo_core.flow.recovery;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationWorker;

import unnamed.ModelHolder;

public class RecoveryPasswordPresenter extends ModelHolder implements RecoveryPassword, OnNetworkLoadListener<Object> {

    private RecoveryPasswordView view;

    public RecoveryPasswordPresenter(ModelLayer model, RecoveryPasswordView view) {
        super(model);
        this.view = view;
    }

    @Override
    public void recover(String mobileNumber) {
        try {
            view.sendToTracker();
            new AuthorizationWorker(model).resetPassword2(mobileNumber, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean success, Object result, String message) {
        try {
            // A failed reply hands the view null, whatever the result carried.
            view.onRecoveryResponse(success, !success ? null : (Object) result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
