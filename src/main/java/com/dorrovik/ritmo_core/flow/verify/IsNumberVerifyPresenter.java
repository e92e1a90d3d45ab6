/*
 * Asks whether the user's phone number is verified. load starts
 * AuthorizationWorker.isNumberVerified with this object as listener, and the reply flows through
 * onNetworkLoad to notifyNumberVerifyStatus and on to the view. No progress is shown on the view
 * before the request.
 */
package com.dorrovik.ritmo_core.flow.verify;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.verify.IsVerifyModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationWorker;

import unnamed.ModelHolder;

public class IsNumberVerifyPresenter
        extends ModelHolder
        implements IsNumberVerify, OnNetworkLoadListener {

    private IsNumberVerifyView view;

    public IsNumberVerifyPresenter(ModelLayer model, IsNumberVerifyView view) {
        super(model);
        this.view = view;
    }

    public void notifyNumberVerifyStatus(boolean result,
                                            IsVerifyModel model,
                                            String status) {
        try {
            // The model is forwarded only when result is true; a failure gives the view null.
            view.onNumberVerifyStatusLoaded(result,
                    result ? model : null);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void load() {
        try {
            new AuthorizationWorker(model).isNumberVerified(this);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean result, Object object, String status) {
        // The payload must be an IsVerifyModel or null, since this cast runs before any try block.
        notifyNumberVerifyStatus(result, (IsVerifyModel)object, status);
    }
}
