/*
 * Adapts GeneralService for push registration, the config check, profile and phone updates,
 * support items, likes and tickets. Most methods wrap their arguments in a body object and enqueue
 * through BaseNetWorker. getConfig2 uses the enqueue variant that selects MyCallBackNoNetworkCare.
 * updateUserProfile2 picks its transport through UpdateUserProfileType, which it sets locally to
 * Retrofit.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.support.SupportItemsModel;
import com.dorrovik.ritmo_core.model.update.UpdateModel;
import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;
import com.dorrovik.ritmo_core.model.user.ProfileBundle;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.body.AddTicketPostBody;
import com.dorrovik.ritmo_core.retrofit.body.LikePostBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterPostBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterPostBodyWithoutPhoneNumber;
import com.dorrovik.ritmo_core.retrofit.body.RegisterToPushPostBody;
import com.dorrovik.ritmo_core.retrofit.body.UpdatePhoneNumberPostBody;
import com.dorrovik.ritmo_core.retrofit.common.FilePoster;
import com.dorrovik.ritmo_core.retrofit.service.GeneralService;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.UnsupportedEncodingException;

import retrofit.Call;

public class GeneralNetWorker extends BaseNetWorker<GeneralService> {
    /**
     * Selects how updateUserProfile2 sends a profile: through the Retrofit service, or through a
     * FilePoster built from the raw values.
     */
    public enum UpdateUserProfileType {
        Retrofit, BasicHttpClient;
    }

    public GeneralNetWorker(ModelLayer ml) {
        super(ml, GeneralService.class);

    }

    /**
     * Encodes the string as ISO-8859-1 bytes and decodes those bytes as UTF-8. For example, the
     * two characters "Ã©" (U+00C3 U+00A9) become the bytes C3 A9, which decode to "é". A null str
     * throws NullPointerException. null is returned only if a charset is unsupported, and both are
     * standard Java charsets.
     */
    private String toUtf8(String str) {
        try {
            return new String(str.getBytes("iso-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void registerToPush2(String token, OnNetworkLoadListener<Void> onNetworkLoadListener) {
        enqueue(service.registerToPush(new RegisterToPushPostBody(token)), onNetworkLoadListener);
    }

    /**
     * The app's version name is sent to the config endpoint, and false selects
     * MyCallBackNoNetworkCare for the response.
     */
    public void getConfig2(OnNetworkLoadListener<UpdateModel> onNetworkLoadListener) {
        String versionName = modelLayer.getApplicationVersionName();
        enqueue(service.getConfig(versionName), onNetworkLoadListener, false);
    }

    /**
     * The phone number is sent as given, whereas updateUserProfile2 first passes it through
     * modelLayer.validUserName.
     */
    public void updatePhoneNumber(String phoneNumber, OnNetworkLoadListener<UserInfoModel> onNetworkLoadListener) {
        enqueue(service.updateUserProfile(new UpdatePhoneNumberPostBody(phoneNumber)), onNetworkLoadListener);
    }

    public void getSupportItems(OnNetworkLoadListener<SupportItemsModel[]> onNetworkLoadListener) {
        enqueue(service.supportItems(), onNetworkLoadListener);
    }

    /**
     * The phone is normalized through modelLayer.validUserName, and replaceNum decides whether it
     * is sent. If true, the body is RegisterPostBody(phone, firstName, lastName). If false, the
     * body is RegisterPostBodyWithoutPhoneNumber(firstName, lastName). The names are sent exactly
     * as the bundle holds them.
     */
    public void updateUserProfile2(ProfileBundle profileBundle, boolean replaceNum, OnNetworkLoadListener<UserInfoModel> onNetworkLoadListener) {
        UpdateUserProfileType type = UpdateUserProfileType.Retrofit;
        switch (type) {
            case Retrofit:
                // validUserName runs before the branch, so the phone is normalized even when
                // replaceNum is false.
                String phone = modelLayer.validUserName(profileBundle.getPhone());
                RequestBody firstNameBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), toUtf8(profileBundle.getFirstName()));
                RequestBody lastNameBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), toUtf8(profileBundle.getLastName()));
                RequestBody phoneBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), phone);
                RequestBody userNameBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), toUtf8(profileBundle.getUserName()));

                RequestBody fileBody = null;
                // If building the image body fails, the error is printed and swallowed, and
                // fileBody stays null.
                try {
                    fileBody = RequestBody.create(MediaType.parse("image/*"), profileBundle.getFile());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Call<UserInfoModel> call;

                if (replaceNum) {
                    call = service.updateUserProfile(new RegisterPostBody(phone, profileBundle.getFirstName(), profileBundle.getLastName()));

                }else {

                    call = service.updateUserProfile(new RegisterPostBodyWithoutPhoneNumber(profileBundle.getFirstName(), profileBundle.getLastName()));


                }

                enqueue(call, onNetworkLoadListener);
                break;
            case BasicHttpClient:

                // FilePoster receives the raw bundle values, a URL formed by appending
                // "/accounts/update-profile/" to the base URL, the ModelLayer token and the
                // listener.
                FilePoster poster = new FilePoster(profileBundle.getFile(), profileBundle.getUserName(), profileBundle.getFirstName(), profileBundle.getLastName(), profileBundle.getPhone(), onNetworkLoadListener, modelLayer.getBaseUrl() + "/accounts/update-profile/", modelLayer.getToken());
                poster.start();
                break;
            default:
                break;
        }
    }

    /**
     * LikePostBody takes its arguments in the order like type, uid, entity type, which differs
     * from this method's parameter order.
     */
    public void like5(LikeType enum1, EntityLikeType enum2, String uid, OnNetworkLoadListener<Void> onNetworkLoadListener) {
        Call<Void> call = service.like(new LikePostBody(enum1, uid, enum2));
        enqueue(call, onNetworkLoadListener);
    }

    /**
     * The int userID becomes a string by concatenation; for example, 42 becomes "42".
     */
    public void addTicket2(int userID, String title, String message, String image, OnNetworkLoadListener<Void> onNetworkLoadListener) {
        Call<Void> call = service.addTicket(userID + "", new AddTicketPostBody(title, message, image));
        enqueue(call, onNetworkLoadListener);
    }


}
