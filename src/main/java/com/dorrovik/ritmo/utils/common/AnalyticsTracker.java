/*
 * Writes analytics events and timings as info lines to the Android log under one tag, through one
 * shared instance. The three-argument trackEvent is the single event writer: the other trackEvent,
 * sendEvent and logEvent overloads all forward to it. trackTiming formats its own line.
 */
package com.dorrovik.ritmo.utils.common;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, which is not part of this build: events and timings are
 * written to the log, nothing is sent.
 */
public class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";
    private static AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    /**
     * Creates the instance on first use; synchronized so two threads calling first at the same
     * time cannot create two. The context argument is not used.
     */
    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void trackEvent(String category, String action, String label) {
        // A null label drops the third part, so ("ui", "tap", null) logs "event ui / tap".
        Log.i(TAG, "event " + category + " / " + action + (label != null ? " / " + label : ""));
    }

    public void trackEvent(String category, String action) {
        trackEvent(category, action, null);
    }

    public void sendEvent(String category, String action, String label) {
        trackEvent(category, action, label);
    }

    public void sendEvent(String category, String action) {
        trackEvent(category, action, null);
    }

    public void logEvent(String category, String action) {
        trackEvent(category, action, null);
    }

    public void trackTiming(String category, String variable, String label, long milliseconds) {
        // Unlike trackEvent, a null label is not dropped here and is printed as "null".
        Log.i(TAG, "timing " + category + " / " + variable + " / " + label + " = " + milliseconds + " ms");
    }
}
