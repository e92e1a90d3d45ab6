package com.dorrovik.ritmo.activity;

import android.graphics.Typeface;

import com.crashlytics.android.Crashlytics;
import com.dorrovik.ritmo.common.main.MainConstants;
import com.dorrovik.ritmo.notification.NotificationOpenedListener;
import com.dorrovik.ritmo.notification.NotificationReceivedListener;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import unnamed.BaseApplication;
import unnamed.DebugTools;

/**
 * Sets up Realm, the shared font, push notifications, server URLs, crash reporting, first-run
 * tracking and the downloader before any activity starts.
 */
public class RootApp extends BaseApplication {

    public static Typeface fontIranSans;
    private com.coolerfall.download.d downloader;

    public com.coolerfall.download.d getDownloader() {
        return downloader;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize the Realm library.
        Realm.init(getApplicationContext());

        // Loaded once and shared through a static field.
        fontIranSans = Typeface.createFromAsset(getAssets(), "fonts/iranSans.ttf");
        OneSignal
                .startInit(this)
                .a(new NotificationReceivedListener())
                .a(new NotificationOpenedListener())
                .init();

        if (AppManager.isFeatureEnabled()) {
            DebugTools.init(this);
        }

        if ("production".equals("stage")) {
            MainConstants.Server.baseUrl = "http://stage.service.example";
            MainConstants.Server.socketUrl = "ws://socket1.service.example:80";
        } else {
            MainConstants.Server.baseUrl = "https://api.service.example";
            MainConstants.Server.socketUrl = "ws://socket.service.example:8686";
        }

        Fabric.with(this, new Crashlytics());

        // The flag is cleared before tracking, so the install event is sent only on the first run
        // AppManager records.
        if (AppManager.isFirstRun(this)) {
            AppManager.setFirstRun(this, false);
            AnalyticsTracker.getInstance(this).trackEvent("Install", "FirstRun", "no-campaign");
        }

        // initialize downloader
        downloader = new com.coolerfall.download.d(5);

        Realm.b(new RealmConfiguration.Builder().a("melody.realm").a().b());
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // real devices.
        downloader.a();
        super.onTerminate();
    }
}
