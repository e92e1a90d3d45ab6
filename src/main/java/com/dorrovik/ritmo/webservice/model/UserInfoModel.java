/*
 * Gson mapping for a user's profile. The uid, phone, email, first and last names and avatar are
 * strings. There are verification flags for email and phone and a daily-subscriber flag.
 * subscription_info is read as a plain String, so a JSON object under that key would not parse.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoModel implements Serializable {
    @SerializedName("uid")
    public String uid;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("is_email_verified")
    public boolean isEmailVerified;
    @SerializedName("is_phone_verified")
    public boolean isPhoneVerified;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("subscription_info")
    public String subscriptionInfo;
    @SerializedName("is_daily_subscriber")
    public boolean isDailySubscriber;


}
