package com.dorrovik.ritmo_core.model.auth;

import com.dorrovik.ritmo_core.model.user.SubscriptionInfo;

import java.io.Serializable;

/**
 * The user record that login, register and profile replies carry, with the session token.
 * Serializable because it is passed between fragments in a Bundle.
 */
public class AuthModel implements Serializable {
    private String token;
    private String uid;
    private String phone;
    private String email;
    /**
     * A newly entered address that still waits for confirmation; email keeps the confirmed one.
     */
    public String unverified_email;
    private String first_name;
    private String last_name;
    private String avatar;
    private boolean is_email_verified;
    private boolean is_phone_verified;
    private SubscriptionInfo subscription_info;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean is_email_verified() {
        return is_email_verified;
    }

    public boolean getIs_email_verified() {
        return is_email_verified();
    }

    public boolean is_phone_verified() {
        return is_phone_verified;
    }

    /**
     * Null when the user has no subscription.
     */
    public SubscriptionInfo getSubscription_info() {
        return subscription_info;
    }
}
