/*
 * Runs profile updates for a view: each request shows the view's progress, then starts a
 * GeneralNetWorker call with this object as listener. The reply reaches onNetworkLoad, which casts
 * the payload to UserInfoModel and passes it to notifyUpdateResult to close the progress. Both
 * requests share that callback, so the view cannot tell which one finished.
 */
package com.dorrovik.ritmo_core.flow.updateprofile;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.user.ProfileBundle;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

import unnamed.ModelHolder;

public class UpdateProfilePresenter
        extends ModelHolder
        implements UpdateProfile, OnNetworkLoadListener {

    private UpdateProfileView view;

    public UpdateProfilePresenter(ModelLayer model, UpdateProfileView view) {
        super(model);
        this.view = view;
    }

    public void notifyUpdateResult(boolean result,
                                   UserInfoModel model,
                                   String status) {

        try {

            // On failure the view gets a null model, whatever the worker returned.
            if(result)
                view.cancelProgressAfterUpdate(result, model, status);
            else
                view.cancelProgressAfterUpdate(result, null, status);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onNetworkLoad(boolean result, Object object, String status) {
        notifyUpdateResult(result,
                (UserInfoModel)object,
                status);
    }

    @Override
    public void update(ProfileBundle bundle, boolean username_changed) {
        try {

            // If creating or starting the worker throws, the exception is printed and the progress
            // already shown is not cancelled.
            view.showProgressBeforeUpdate();
            new GeneralNetWorker(model)
                    .updateUserProfile2(bundle, username_changed, this);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePhoneNumber(String number) {
        try {

            view.showProgressBeforeUpdate();
            new GeneralNetWorker(model)
                    .updatePhoneNumber(number, this);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
