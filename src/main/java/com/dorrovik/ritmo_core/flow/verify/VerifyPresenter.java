/*
 * Submits a verification code. verify shows the view's progress and starts
 * AuthorizationWorker.sendVerificationCode2 with this object as listener. The reply passes through
 * onNetworkLoad and notifyVerifyResult, which closes the progress with the success flag alone.
 */
package com.dorrovik.ritmo_core.flow.verify;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationWorker;

import unnamed.ModelHolder;

public class VerifyPresenter
        extends ModelHolder
        implements Verify, OnNetworkLoadListener {

    private VerifyView view;

    public VerifyPresenter(ModelLayer model, VerifyView view) {
        super(model);
        this.view = view;
    }

    public void notifyVerifyResult(boolean result, Void object, String status) {
        try {

            view.cancelProgressAfterVerify(result);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean result, Object object, String status) {
        // Void has no instances, so this cast succeeds only for null; the payload and status are
        // then ignored.
        notifyVerifyResult(result, (Void)object, status);
    }

    @Override
    public void verify(String code) {
        try {

            view.showProgressBeforeVerify();
            new AuthorizationWorker(model)
                    .sendVerificationCode2(code, this);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
