/*
 * Adapts AuthorizationService for phone-based sign-up and login. Each method wraps its arguments
 * in a request body object, builds the Call and enqueues it through BaseNetWorker with a
 * MyCallBack. No method returns a value; every result reaches the caller through its listener. The
 * token and register bodies also receive the ModelLayer.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.model.verify.IsVerifyModel;
import com.dorrovik.ritmo_core.retrofit.body.RegisterPostBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterWithPhoneBody;
import com.dorrovik.ritmo_core.retrofit.body.ResetPasswordPostBody;
import com.dorrovik.ritmo_core.retrofit.body.SendSMSPostBody;
import com.dorrovik.ritmo_core.retrofit.body.SendVerificationCodePostBody;
import com.dorrovik.ritmo_core.retrofit.body.TokenPostBody;
import com.dorrovik.ritmo_core.retrofit.service.AuthorizationService;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import unnamed.JsonFilter;

public class AuthorizationWorker extends BaseNetWorker<AuthorizationService> {
    public AuthorizationWorker(ModelLayer ml) {
        super(ml, AuthorizationService.class);
    }

    public void getUserData2(OnNetworkLoadListener<AuthModel> onNetworkLoadListener) {
        enqueue(service.getUserData(), onNetworkLoadListener);
    }


    /**
     * The phone number goes into SendSMSPostBody exactly as given; no normalization happens here.
     */
    public void sendSms(String phoneNumber, OnNetworkLoadListener<Void> onNetworkLoadListener) {
        enqueue(service.sendSMS(new SendSMSPostBody(phoneNumber)), onNetworkLoadListener);
    }

    public void sendVerificationCode2(String code, OnNetworkLoadListener<Void> onNetworkLoadListener) {
        enqueue(service.sendVerificationCode(new SendVerificationCodePostBody(code)), onNetworkLoadListener);
    }
    /**
     * This takes no arguments, so the request carries no body or parameters of its own beyond what
     * the HTTP client adds.
     */
    public void isNumberVerified(OnNetworkLoadListener<IsVerifyModel> onNetworkLoadListener) {
        enqueue(service.isNumberVerify(), onNetworkLoadListener);
    }
    /**
     * Both this method and register2 report through an Object-typed listener, so no specific model
     * type is promised to the caller.
     */
    public void registerWithMobile2(String phone_number, OnNetworkLoadListener<Object> onNetworkLoadListener) {
        enqueue(service.registerWithMobile(new RegisterWithPhoneBody(phone_number)), onNetworkLoadListener);
    }



    public void register2(String username, String password, String phone_number, OnNetworkLoadListener<Object> onNetworkLoadListener) {
        // Unlike the other bodies here, the register body is passed through JsonFilter before it is
        // sent; RegisterPostBody also takes modelLayer.
        enqueue(service.register(new JsonFilter<>().filterStrings(new RegisterPostBody(modelLayer, username, password, phone_number))), onNetworkLoadListener);
    }

    /**
     * The username, the password and the ModelLayer go into TokenPostBody, and the listener
     * receives an AuthModel, the same type getUserData2 returns.
     */
    public void requestToken(String username, String password, OnNetworkLoadListener<AuthModel> onNetworkLoadListener) {
        enqueue(service.token(new TokenPostBody(modelLayer, username, password)), onNetworkLoadListener);
    }

    /**
     * A reset needs only the phone number, which is wrapped in ResetPasswordPostBody.
     */
    public void resetPassword2(String phone_number, OnNetworkLoadListener<Object> onNetworkLoadListener) {
        enqueue(service.resetPassword(new ResetPasswordPostBody(phone_number)), onNetworkLoadListener);
    }
}
