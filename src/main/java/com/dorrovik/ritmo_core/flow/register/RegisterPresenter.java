/*
 * Drives sign-up by name and mobile number, or by mobile number alone. Each path first shows the
 * view's progress state. It then asks a new authorization worker to call back into onNetworkLoad
 * on this presenter. Both requests share that one listener, so each reply is told apart by its
 * runtime type. Exceptions are printed and swallowed.
 */
package com.dorrovik.ritmo_core.flow.register;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.model.auth.MobileRegisterResponse;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationWorker;

import unnamed.ModelHolder;

public class RegisterPresenter extends ModelHolder implements Register, OnNetworkLoadListener<Object> {

    private RegisterView view;

    public RegisterPresenter(ModelLayer model, RegisterView view) {
        super(model);
        this.view = view;
    }

    public void register(String firstName, String lastName, String mobileNumber) {
        try {
            view.showProgressBeforeRegister();
            new AuthorizationWorker(model).register2(firstName, mobileNumber, lastName, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean success, Object result, String message) {
        try {
            if (success) {
                // An AuthModel completes registration, while a MobileRegisterResponse hands the
                // view its token and expiry seconds for the mobile step. A successful reply of any
                // other type, including null, reaches no view callback.
                if (result instanceof AuthModel) {
                    view.cancelProgressAfterRegister(success, (AuthModel) result);
                } else if (result instanceof MobileRegisterResponse) {
                    view.setMobileRegistrationValues(
                            ((MobileRegisterResponse) result).getToken(),
                            ((MobileRegisterResponse) result).getExpireSeconds()
                    );
                }
            } else {
                view.cancelProgressAfterRegister(success, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerWithMobile(String mobileNo) {
        try {
            view.showProgressBeforeRegister();
            new AuthorizationWorker(model).registerWithMobile2(mobileNo, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
