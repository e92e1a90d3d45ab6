/*
 * Tells whether the device is online, and whether it is on Wi-Fi or on mobile data. The general
 * check is AppManager's. The two typed checks share one private helper that looks only at the
 * active network.
 */
package com.dorrovik.ritmo.utils.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isConnected(Context context) {
        return AppManager.isNetworkConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileDataConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * True when the active network is up and of the given type.
     */
    private static boolean isConnected(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = cm.getActiveNetworkInfo();
        // Only the active network counts, so with both Wi-Fi and mobile data up, only the type the
        // system routes through gives true.
        return activeInfo != null && activeInfo.isConnected() && activeInfo.getType() == type;
    }
}
