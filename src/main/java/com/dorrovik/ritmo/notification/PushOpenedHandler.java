package com.dorrovik.ritmo.notification;

import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * OneSignal open callback. It only logs the customkey value and the id of a pressed button;
 * nothing is opened.
 */
public class PushOpenedHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(OSNotificationOpenResult notification) {
        OSNotificationAction.ActionType actionType = notification.action.type;
        JSONObject data = notification.notification.payload.additionalData;
        String customKey;
        if (data != null) {
            // The null fallback makes a missing key give null, which skips the log.
            customKey = data.optString("customkey", null);
            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }

        if (actionType == OSNotificationAction.ActionType.ActionTaken)
            Log.i("OneSignalExample", "Button pressed with id: " + notification.action.actionID);
    }

}
