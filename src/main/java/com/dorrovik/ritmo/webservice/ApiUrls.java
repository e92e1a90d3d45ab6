/*
 * Builds the backend's HTTP endpoint addresses from one base address. The static fields are
 * computed once at class initialization, each by calling getApiBaseUrl, so whatever
 * MainConstants.host returns at that moment is fixed for them. The methods recompute the base on
 * every call and append a path built from their arguments. Every appended path ends in a slash
 * except in the two paged purchase URLs, which end with a page query parameter.
 */
package com.dorrovik.ritmo.webservice;

import com.dorrovik.ritmo.common.main.MainConstants;

public class ApiUrls {

    /**
     * These initializers call getApiBaseUrl, which is defined further down; static methods can be
     * called during class initialization regardless of their position.
     */
    public static final String balanceUrl = getApiBaseUrl() + "/v1.2/payments/balance/";
    public static final String gatewaysUrl = getApiBaseUrl() + "/v1.2/payments/gateways/";
    public static final String chargeUrl = getApiBaseUrl() + "/v1.2/payments/charge/";
    public static final String chargeVerifyUrl = getApiBaseUrl() + "/v1.2/payments/charge/verify/";
    public static final String ordersUrl = getApiBaseUrl() + "/v1.2/payments/orders/";
    public static final String transactionsUrl = getApiBaseUrl() + "/v1.2/payments/transactions/";

    /**
     * userUrl, userInfoUrl and userProfileUrl hold the same address.
     */
    public static final String userUrl = getApiBaseUrl() + "/v1.2/user/";
    public static final String userInfoUrl = getApiBaseUrl() + "/v1.2/user/";
    public static final String emailChangeUrl = getApiBaseUrl() + "/v1.3/users/email/change/";
    public static final String subscriptionVerifyUrl = getApiBaseUrl() + "/v1.2/subscription/verify/";
    public static final String subscriptionRegisterUrl = getApiBaseUrl() + "/v1.2/subscription/register/";
    public static final String loginUrl = getApiBaseUrl() + "/v1.3/users/login/";
    public static final String loginOtpUrl = getApiBaseUrl() + "/v1.3/users/login/otp/";
    public static final String loginOtpConfirmUrl = getApiBaseUrl() + "/v1.3/users/login/otp/confirm/";
    public static final String registerConfirmUrl = getApiBaseUrl() + "/v1.3/users/register/confirm/";
    public static final String passwordForgetUrl = getApiBaseUrl() + "/v1.3/users/password/forget/";
    public static final String passwordResetUrl = getApiBaseUrl() + "/v1.3/users/password/reset/";
    public static final String registerUrl = getApiBaseUrl() + "/v1.3/users/register/";
    public static final String phoneConfirmUrl = getApiBaseUrl() + "/v1.2/user/phone/confirm/";
    public static final String subscriptionAuthUrl = getApiBaseUrl() + "/v1.2/subscription/auth/";
    public static final String userProfileUrl = getApiBaseUrl() + "/v1.2/user/";
    public static final String chargeBazaarUrl = getApiBaseUrl() + "/v1.2/payments/charge_bazaar/";

    /**
     * With these literals the comparison is always false, so the https address is returned, rewritten by MainConstants.host when ritmo.server is set.
     */
    public static String getSubscriptionBaseUrl() {
        // Build flavor check
        return MainConstants.host("production".equals("stage") ? "http://subscriptiontest.portal.example" : "https://subscription.portal.example");

    }

    /**
     * page is appended after ?&page=, so page 2 gives a URL ending in ?&page=2.
     */
    public static final String purchasedTracksUrl(int page) {
        return getApiBaseUrl() + "/v1.2/payments/purchased/tracks/?&page=" + page;
    }

    /**
     * trackId is inserted as given, without URL encoding.
     */
    public static final String trackDownloadTokenUrl(String trackId) {
        return getApiBaseUrl() + "/v1.2/tracks/" + trackId + "/get-download-token/";
    }

    public static String trackPlayUrl(String trackId) {
        // The only endpoint here under the v2 prefix.
        return getApiBaseUrl() + "/v2/tracks/" + trackId + "/play/";
    }

    /**
     * With these literals the comparison is always false, so the https base is returned, rewritten by MainConstants.host when ritmo.server is set.
     */
    private static String getApiBaseUrl() {
        // Build flavor check
        return MainConstants.host("production".equals("stage") ? "http://stage.media.example" : "https://api.media.example");
    }

    public static final String purchasedAlbumsUrl(int page) {
        return getApiBaseUrl() + "/v1.2/payments/purchased/albums/?&page=" + page;
    }

    public static final String trackDetailsUrl(String trackId) {
        // This path sits directly under the base, with no version segment.
        return getApiBaseUrl() + "/tracks/" + trackId + "/details/";
    }

    public static final String orderUrl(String id) {
        return getApiBaseUrl() + "/v1.2/payments/orders/" + id + "/";
    }
    public static final String chargeDetailUrl(String id) {
        return getApiBaseUrl() + "/v1.2/payments/charges/" + id + "/";
    }

}
