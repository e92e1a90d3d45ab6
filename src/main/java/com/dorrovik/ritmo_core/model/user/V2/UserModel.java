package com.dorrovik.ritmo_core.model.user.V2;

/**
 * The V2 user profile. Nothing reads it yet; the keys are those of the v1.2 user reply.
 */
public class UserModel {
    String uid;
    String phone;
    String email;
    String first_name;
    String last_name;
    String avatar;
    boolean is_email_verified;
    boolean is_phone_verified;
}
