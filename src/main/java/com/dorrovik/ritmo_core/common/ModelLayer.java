/*
 * Gathers what presenters and their network workers draw from the host: session token and login
 * state, connectivity, base URL and cache directory, logging, tracking and dialogs to show.
 */
package com.dorrovik.ritmo_core.common;

import java.io.File;

public interface ModelLayer {
    String getToken();

    boolean isLogin();

    boolean isSDKOk();

    void logOut();

    String getBaseUrl();

    String getCarrier();

    boolean isConnected();

    File getCacheDir();

    void sendToTracker(String name, String value);

    void setNumberVerifyStatus(boolean isNumberConfirmed);

    String getApplicationVersionName();

    void showNoNetworkDialog();

    String validUserName(String username);

    void showAuthorizationDialog();

    boolean isDebug();

    void log(String message);
    
}
