/*
 * Answers the ModelLayer contract from a stored Context, mostly by delegating to AppManager,
 * NetworkUtils, Utils and AnalyticsTracker. Requests for UI are routed elsewhere: the
 * authorization dialog runs through AuthorizationDialogRunner on the activity's UI thread, and the
 * no-network dialog goes to ActionHandlers. Long log messages are split into chunks before
 * reaching Logcat.
 */
package com.dorrovik.ritmo.common.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dorrovik.ritmo.dialog.ActionHandlers;
import com.dorrovik.ritmo.fragment.login.FragmentLogin;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.NetworkUtils;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo_core.common.ModelLayer;

import java.io.File;

/**
 * the {@link ModelLayer} implementation backed by a {@link Context}.
 *
 * most of these methods are getters
 * fetching data from {@link com.dorrovik.ritmo.utils.common.AppManager}
 */
public class MainModelLayer implements ModelLayer {

    /**
     * context used by this model layer
     */
    private Context context;

    /**
     * object constructor
     *
     * @param context context used by this model layer
     */
    public MainModelLayer(Context context) {
        this.context = context;
    }

    /**
     * Builds a login fragment with a "from" argument and posts it on the default EventBus, leaving
     * display to whichever subscriber receives fragments; any exception is printed and swallowed.
     */
    static void showLoginFragment() {
        try {
            FragmentLogin fragmentLogin = new FragmentLogin();
            Bundle bundle = new Bundle();
            bundle.putString("from", "fromMainActivity");
            fragmentLogin.setArguments(bundle);
            org.greenrobot.eventbus.EventBus.getDefault().post(fragmentLogin);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public File getCacheDir() {
        return context.getCacheDir();
    }

    @Override
    public String getApplicationVersionName() {
        // An empty string is returned when the version lookup throws, so callers never see the
        // exception.
        try {
            return Utils.getVersionName(context);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean isDebug() {
        return AppManager.isFeatureEnabled();
    }

    @Override
    public String getToken() {
        return AppManager.getToken(context);
    }

    @Override
    public String getBaseUrl() {
        return AppManager.getPrimaryUrl(context);
    }

    @Override
    public boolean isLogin() {
        return AppManager.isLoggedIn(context);
    }

    @Override
    public void logOut() {
        AppManager.logout(context);
    }

    @Override
    public synchronized void log(String message) {
        // Splits long messages into 3200-character pieces, logging the head and recursing on the
        // rest; a 7000-character message is logged as 3200, 3200 and 600 characters. Because the
        // method is synchronized, one message's pieces are not interleaved with other log calls on
        // this instance.
        int MAX_LENGTH = 3200;
        if (message.length() > MAX_LENGTH) {
            Log.i("Ritmo-Network-Core", message.substring(0, MAX_LENGTH));
            log(message.substring(MAX_LENGTH));
        } else {
            Log.i("Ritmo-Network-Core", message);
        }
    }

    @Override
    public String validUserName(String username) {
        return AppManager.normalizePhoneNumber(username);
    }

    @Override
    public void showAuthorizationDialog() {
        // Only an Activity context can run the runnable on its UI thread; with any other context
        // this call does nothing.
        if (context instanceof Activity)
            ((Activity) context).runOnUiThread(AuthorizationDialogRunner.getInstance());
    }

    @Override
    public boolean isSDKOk() {
        // True on Gingerbread (API level 9) or later.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD;
    }

    @Override
    public boolean isConnected() {
        return NetworkUtils.isConnected(context);
    }

    @Override
    public void showNoNetworkDialog() {
        ActionHandlers.NoNetworkDialog.show(context);
    }

    @Override
    public void setNumberVerifyStatus(boolean isNumberVerify) {
        AppManager.setNumberVerified(context, isNumberVerify);
    }

    @Override
    public String getCarrier() {
        return AppManager.getOperatorName(context);
    }

    @Override
    public void sendToTracker(String category, String action) {
        // Every event is sent with the fixed value "Payment" as the first argument, followed by
        // the caller's category and action.
        AnalyticsTracker.getInstance(context).sendEvent("Payment", category, action);
    }
}
