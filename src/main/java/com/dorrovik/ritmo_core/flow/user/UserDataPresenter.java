/*
 * Loads the signed-in user's data. checkAndLoad asks the view whether a login exists; if so it
 * starts AuthorizationWorker.getUserData2 with this object as listener, and otherwise it tells the
 * view there is no login. The worker's reply comes back through onNetworkLoad and notifyUserData
 * to the view.
 */
package com.dorrovik.ritmo_core.flow.user;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationWorker;

import unnamed.ModelHolder;

public class UserDataPresenter
        extends ModelHolder
        implements UserData, OnNetworkLoadListener {

    private UserDataView view;

    public UserDataPresenter(ModelLayer model, UserDataView view) {
        super(model);
        this.view = view;
    }

    public void notifyUserData(boolean result,
                               AuthModel model,
                               String status) {
        try {
            // A failed load always reaches the view with a null model, and any exception the view
            // throws is printed and swallowed.
            view.onLoadedUserData(result, result ? model : null);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkAndLoad() {
        try {

            if(view.isLogin())
                new AuthorizationWorker(model)
                        .getUserData2(this);
            else
                view.onNoLogin();

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean result, Object object, String status) {
        notifyUserData(result, (AuthModel)object, status);
    }
}
