/*
 * Runs the login exchange between a LoginView and an AuthorizationWorker. login shows progress on
 * the view and asks the worker for a token, passing itself as listener. The reply reaches
 * onNetworkLoad, which casts the payload to AuthModel and passes it to onLoginResult. The view
 * then gets the result flag plus the auth model, or null when login failed.
 */
package com.dorrovik.ritmo_core.flow.login;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationWorker;

import unnamed.ModelHolder;

public class LoginPresenter extends ModelHolder implements Login, OnNetworkLoadListener  {

    private LoginView view;


    public LoginPresenter(ModelLayer model, LoginView view) {
        super(model);
        this.view = view;
    }




    public void onLoginResult(boolean logged, AuthModel authModel, String message) {
        try {
            // On failure the model is replaced by null, so the view never sees a payload from a
            // failed login.
            if (logged) {
                view.cancelProgressAfterLogin(logged, authModel);
            } else {
                view.cancelProgressAfterLogin(logged, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }












    @Override
    public void login(String userName, String password) {
        try {
            view.showProgressBeforeLogin();
            // If sending the request throws, the exception is printed and onLoginResult is never
            // reached, so cancelProgressAfterLogin is not called for this attempt.
            new AuthorizationWorker(model).requestToken(userName, password, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        onLoginResult(success, (AuthModel) data, message);
    }

}
