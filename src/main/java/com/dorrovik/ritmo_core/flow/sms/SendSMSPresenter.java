/*
 * Requests an SMS through the authorization worker after showing the view's progress state, then
 * clears that state when the reply arrives. The reply enters through onNetworkLoad, which forwards
 * it to onSendSmsResult. Only the success flag reaches the view; the payload and message are
 * dropped. Exceptions from the request or the view are printed and swallowed.
 */
package com.dorrovik.ritmo_core.flow.sms;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationWorker;

import unnamed.ModelHolder;

public class SendSMSPresenter extends ModelHolder implements SendSMS, OnNetworkLoadListener{

    private SendSMSView view;

    public SendSMSPresenter(ModelLayer model, SendSMSView view) {
        super(model);
        this.view = view;
    }

    public void SendSMS(String mobileNumber) {
        try {
            view.showProgressBeforeSendSMS();
            new AuthorizationWorker(model).sendSms(mobileNumber,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSendSmsResult(boolean result, Void voidModel, String message) {
        try {
            view.cancelProgressAfterSendSMS(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean result, Object model, String message) {
        onSendSmsResult(result, (Void)model, message);
    }
}
