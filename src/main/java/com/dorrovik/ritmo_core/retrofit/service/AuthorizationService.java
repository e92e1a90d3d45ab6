/*
 * Declares account endpoints: login, registration by body or by phone, SMS and code confirmation,
 * user data, phone verification status, password reset and email resend. Several share /v1.2/user/
 * and are told apart by HTTP method: PUT sends the SMS body, POST registers and GET reads the
 * user.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.model.auth.MobileRegisterResponse;
import com.dorrovik.ritmo_core.model.auth.ResendEmailModel;
import com.dorrovik.ritmo_core.model.verify.IsVerifyModel;
import com.dorrovik.ritmo_core.retrofit.body.MobileConfirmationRequestBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterWithPhoneBody;
import com.dorrovik.ritmo_core.retrofit.body.ResetPasswordPostBody;
import com.dorrovik.ritmo_core.retrofit.body.SendSMSPostBody;
import com.dorrovik.ritmo_core.retrofit.body.SendVerificationCodePostBody;
import com.dorrovik.ritmo_core.retrofit.body.TokenPostBody;

import retrofit.http.Body;
import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PATCH;
import retrofit.http.PUT;

public interface AuthorizationService {
    @PUT("/v1.2/user/")
    Call<Void> sendSMS(@Body SendSMSPostBody smsPostBody);

    @PATCH("/confirm-sms-code/")
    Call<Void> sendVerificationCode(@Body SendVerificationCodePostBody verificationCodePostBody);

    @POST("/v1.2/user/login/")
    Call<AuthModel> token(@Body TokenPostBody tokenPostBody);

    /**
     * The body is typed Object, so any value is accepted and serialized by the configured
     * converter according to its runtime type.
     */
    @POST("/v1.2/user/")
    Call<AuthModel> register(@Body Object date);

    @GET("/v1.2/user/")
    Call<AuthModel> getUserData();


    @GET("/has-confirmed-cell-number/")
    Call<IsVerifyModel> isNumberVerify();


    @POST("/v1.2/user/password/reset/")
    Call<Object> resetPassword(@Body ResetPasswordPostBody resetPasswordPostBody);

    @POST("/v1.2/user/auth/phone/")
    Call<MobileRegisterResponse> registerWithMobile( @Body RegisterWithPhoneBody body);

    @POST("/v1.2/user/auth/phone/confirm/")
    Call<AuthModel> verifyMobile( @Body MobileConfirmationRequestBody body);

    @POST("/v1.2/user/email/resend-confirm/")
    Call<ResendEmailModel> resendEmail();

}
