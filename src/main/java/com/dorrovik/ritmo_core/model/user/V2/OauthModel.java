package com.dorrovik.ritmo_core.model.user.V2;

/**
 * Tokens of a V2 login; RegisterModel carries the same four plus the OTP token. Nothing reads it
 * yet.
 */
public class OauthModel {
    String access_token;
    String refresh_token;
    int expire_in;
    String token_type;
}
