/*
 * Runs application-wide startup. It initialises Realm, loads the IRANSans font into a static
 * field, starts OneSignal with received and opened handlers, starts debug tools when AppManager's
 * feature flag is on, sets the two host placeholders in MainConstants, starts Crashlytics, records
 * a one-time install event, creates a download manager and sets the default Realm configuration.
 * onTerminate releases the download manager.
 */
package com.dorrovik.ritmo.activity;

import android.graphics.Typeface;

import com.crashlytics.android.Crashlytics;
import com.dorrovik.ritmo.common.main.MainConstants;
import com.dorrovik.ritmo.notification.PushOpenedHandler;
import com.dorrovik.ritmo.notification.PushReceivedHandler;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import unnamed.BaseApplication;
import unnamed.DebugTools;

public class RootApp extends BaseApplication {

    /**
     * Shared static font; null until onCreate has run.
     */
    public static Typeface fontIranSans;
    private com.coolerfall.download.DownloadManager downloader;

    /**
     * Returns null before onCreate has created the download manager.
     */
    public com.coolerfall.download.DownloadManager getDownloader() {
        return downloader;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize the Realm library.
        Realm.init(getApplicationContext());

        fontIranSans = Typeface.createFromAsset(getAssets(), "fonts/iranSans.ttf");
        OneSignal
                .startInit(this)
                .setNotificationReceivedHandler(new PushReceivedHandler())
                .setNotificationOpenedHandler(new PushOpenedHandler(this))
                .init();

        if (AppManager.isFeatureEnabled()) {
            DebugTools.init(this);
        }

        if ("production".equals("stage")) {
            MainConstants.Placeholders.placeholderOne = MainConstants.host("http://stage.service.example");
            MainConstants.Placeholders.placeholderTwo = MainConstants.host("ws://socket1.service.example:80");
        } else {
            MainConstants.Placeholders.placeholderOne = MainConstants.host("https://api.service.example");
            MainConstants.Placeholders.placeholderTwo = MainConstants.host("ws://socket.service.example:8686");
        }

        Fabric.with(this, new Crashlytics());

        // The flag is cleared before tracking, so later launches skip the install event.
        if (AppManager.isFirstRun(this)) {
            AppManager.setFirstRun(this, false);
            AnalyticsTracker.getInstance(this).trackEvent("Install", "FirstRun", "no-campaign");
        }

        // initialize downloader
        downloader = new com.coolerfall.download.DownloadManager(5);

        // deleteRealmIfMigrationNeeded makes a schema change wipe the stored "melody.realm"
        // database instead of migrating it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("melody.realm").deleteRealmIfMigrationNeeded().build());
    }

    @Override
    public void onTerminate() {
        // Releases the download manager created in onCreate before the base class tears down.
        downloader.release();
        super.onTerminate();
    }
}
