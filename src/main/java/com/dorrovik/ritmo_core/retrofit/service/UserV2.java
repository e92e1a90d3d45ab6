package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.user.V2.OauthModel;
import com.dorrovik.ritmo_core.model.user.V2.RegisterModel;
import com.dorrovik.ritmo_core.model.user.V2.SubscribeModel;
import com.dorrovik.ritmo_core.model.user.V2.SubscriptionInfoList;
import com.dorrovik.ritmo_core.model.user.V2.TokenModel;
import com.dorrovik.ritmo_core.model.user.V2.UserModel;
import com.dorrovik.ritmo_core.retrofit.body.V2.ChangeEmailPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ChangePhonePostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ConfirmChangePasswordPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ConfirmChangePhonePostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ConfirmEmailPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ConfirmUserPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.EditUserPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.OauthLoginPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.RegisterUserPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ResetPasswordPostBody;

import unnamed.qj;
import unnamed.rc;
import unnamed.rh;
import unnamed.rm;
import unnamed.rn;
import unnamed.ro;

public interface UserV2 {

    /**
     * Paths here start with a slash, unlike the other V2 services.
     */
    @rh(a = "/v2/user/")
    qj<UserModel> getUserData();

    @ro(a = "/v2/user/login/")
    qj<OauthModel> login(@rc OauthLoginPostBody oauthLoginPostBody);

    /**
     * Shares /v2/user/ with getUserData and updateUserProfile; only the annotations tell the three
     * apart.
     */
    @ro(a = "/v2/user/")
    qj<RegisterModel> registerOrLoginWithOTP(@rc RegisterUserPostBody registerUserPostBody);

    @ro(a = "/v2/user/confirm/")
    qj<RegisterModel> confirm(@rc ConfirmUserPostBody confirmUserPostBody);

    /**
     * The request steps here return TokenModel; the confirm steps return OauthModel or nothing.
     */
    @ro(a = "/v2/user/password/forget/")
    qj<TokenModel> forgetPassword(@rc ResetPasswordPostBody resetPasswordPostBody);

    @ro(a = "/v2/user/password/forget/confirm/")
    qj<OauthModel> confirmForgetPassword(@rc ConfirmChangePasswordPostBody confirmChangePasswordPostBody);

    @ro(a = "/v2/user/email/change/")
    qj<TokenModel> changeEmail(@rc ChangeEmailPostBody changeEmailPostBody);

    @ro(a = "/v2/user/email/change/confirm/")
    qj<Void> changeEmailConfirm(@rc ConfirmEmailPostBody confirmEmailPostBody);

    @ro(a = "/v2/user/phone/change/")
    qj<TokenModel> changePhoneNumber(@rc ChangePhonePostBody changePhonePostBody);

    @ro(a = "/v2/user/password/forget/confirm/")
    qj<Void> confirmChangePhoneNumber(@rc ConfirmChangePhonePostBody confirmChangePhonePostBody);

    /**
     * Returns the updated UserModel, the same type getUserData reads.
     */
    @rm
    @rn(a = "/v2/user/")
    qj<UserModel> updateUserProfile(@rc EditUserPostBody editUserPostBody);

    @ro(a = "/v2/user/email/confirm/")
    qj<Void> emailConfirm(@rc ConfirmEmailPostBody confirmEmailPostBody);


    /**
     * Takes no arguments, so nothing in this call picks an offer from getSubscriptionOffers.
     */
    @ro(a = "/v2/subscription/subscribe/")
    qj<SubscribeModel> subscribe();

    @rh(a = "/v2/subscription/offers/")
    qj<SubscriptionInfoList> getSubscriptionOffers();

}
