/*
 * Declares general endpoints: remote config, latest app version, profile updates, support tickets,
 * push registration and likes. There are four updateUserProfile overloads. Three PUT different
 * body types to /v1.2/user/, so the argument's type decides the JSON shape sent. The fourth
 * PATCHes a multipart form to a separate path.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.support.SupportItemsModel;
import com.dorrovik.ritmo_core.model.update.UpdateModel;
import com.dorrovik.ritmo_core.model.update.VersionModel;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.body.AddTicketPostBody;
import com.dorrovik.ritmo_core.retrofit.body.LikePostBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterPostBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterPostBodyWithoutPhoneNumber;
import com.dorrovik.ritmo_core.retrofit.body.RegisterToPushPostBody;
import com.dorrovik.ritmo_core.retrofit.body.UpdatePhoneNumberPostBody;
import com.squareup.okhttp.RequestBody;

import retrofit.http.Body;
import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.PATCH;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.POST;

public interface GeneralService {
    @GET("/configs/android/{app_version}")
    Call<UpdateModel> getConfig(@Path("app_version") String version);

    @PUT("/v1.2/user/")
    Call<UserInfoModel> updateUserProfile(@Body RegisterPostBodyWithoutPhoneNumber RegisterPostBody);

    @PUT("/v1.2/user/")
    Call<UserInfoModel> updateUserProfile(@Body RegisterPostBody RegisterPostBody);

    @PUT("/v1.2/user/")
    Call<UserInfoModel> updateUserProfile(@Body UpdatePhoneNumberPostBody updatePhoneNumberPostBody);

    /**
     * The image part name closes its own quote, so the Content-Disposition header gains a filename
     * of avatar.png and the server can treat that part as a file upload.
     */
    @Multipart
    @PATCH("/accounts/update-profile/")
    Call<UserInfoModel> updateUserProfile(@Part("first_name") RequestBody firstName,
                                          @Part("last_name") RequestBody lastName,
                                          @Part("phone") RequestBody phone,
                                          @Part("username") RequestBody username,
                                          @Part("image\"; filename=\"avatar.png\" ") RequestBody image
    );

    @GET("/app-version/android")
    Call<VersionModel> update();

    /**
     * The id fills the path, giving /supports/{id} with no trailing slash, while the list call
     * below uses /supports/.
     */
    @POST("/supports/{id}")
    Call<Void> addTicket(@Path("id") String id,@Body AddTicketPostBody postBody);

    /**
     * Returns an array rather than a List, which the converter builds from a JSON array.
     */
    @GET("/supports/")
    Call<SupportItemsModel[]> supportItems();

    @POST("/push-token/")
    Call<Void> registerToPush(@Body RegisterToPushPostBody postBody);

    @PATCH("/like-content/")
    Call<Void> like(@Body LikePostBody likePostBody);

}
