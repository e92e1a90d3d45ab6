/*
 * Retrofit declaration of v2 account calls: profile read and update, login, registration or OTP
 * login, confirmation, password reset, email and phone change, and subscription. Several flows
 * take two steps. A start call returns a TokenModel, then a matching confirm call with its own
 * body finishes the flow. Paths begin with a slash, so they resolve from the host root and ignore
 * any path in the base URL.
 */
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

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.PATCH;
import retrofit.http.POST;

public interface UserV2 {

    @GET("/v2/user/")
    Call<UserModel> getUserData();

    /**
     * Login returns an OauthModel, which is also the type confirmForgetPassword returns.
     */
    @POST("/v2/user/login/")
    Call<OauthModel> login(@Body OauthLoginPostBody oauthLoginPostBody);

    /**
     * Posting to the user collection returns a RegisterModel, and confirm returns the same type
     * after posting a ConfirmUserPostBody.
     */
    @POST("/v2/user/")
    Call<RegisterModel> registerOrLoginWithOTP(@Body RegisterUserPostBody registerUserPostBody);

    @POST("/v2/user/confirm/")
    Call<RegisterModel> confirm(@Body ConfirmUserPostBody confirmUserPostBody);

    /**
     * This is the first step of a password reset: it returns a TokenModel, and the second step is
     * confirmForgetPassword.
     */
    @POST("/v2/user/password/forget/")
    Call<TokenModel> forgetPassword(@Body ResetPasswordPostBody resetPasswordPostBody);

    @POST("/v2/user/password/forget/confirm/")
    Call<OauthModel> confirmForgetPassword(@Body ConfirmChangePasswordPostBody confirmChangePasswordPostBody);

    /**
     * Email and phone changes follow the same pattern: a TokenModel comes back here, and a
     * separate confirm call posts the confirmation body.
     */
    @POST("/v2/user/email/change/")
    Call<TokenModel> changeEmail(@Body ChangeEmailPostBody changeEmailPostBody);

    @POST("/v2/user/email/change/confirm/")
    Call<Void> changeEmailConfirm(@Body ConfirmEmailPostBody confirmEmailPostBody);

    @POST("/v2/user/phone/change/")
    Call<TokenModel> changePhoneNumber(@Body ChangePhonePostBody changePhonePostBody);

    @POST("/v2/user/password/forget/confirm/")
    Call<Void> confirmChangePhoneNumber(@Body ConfirmChangePhonePostBody confirmChangePhonePostBody);

    /**
     * PATCH sends only what EditUserPostBody holds, and the response is a UserModel, the same type
     * getUserData returns.
     */
    @PATCH("/v2/user/")
    Call<UserModel> updateUserProfile(@Body EditUserPostBody editUserPostBody);

    @POST("/v2/user/email/confirm/")
    Call<Void> emailConfirm(@Body ConfirmEmailPostBody confirmEmailPostBody);


    /**
     * This method has no body parameter, so Retrofit sends an empty body with the POST.
     */
    @POST("/v2/subscription/subscribe/")
    Call<SubscribeModel> subscribe();

    @GET("/v2/subscription/offers/")
    Call<SubscriptionInfoList> getSubscriptionOffers();

}
