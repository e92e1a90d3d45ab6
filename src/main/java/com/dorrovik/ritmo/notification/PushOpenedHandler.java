package com.dorrovik.ritmo.notification;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * OneSignal open callback. It logs the customkey value and the id of a pressed button, and hands
 * the push to NotifierService: customkey is the router's action (internal_notify or
 * external_notify), the payload's other keys its extras.
 */
public class PushOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private final Context context;

    public PushOpenedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult notification) {
        OSNotificationAction.ActionType actionType = notification.action.type;
        JSONObject data = notification.notification.payload.additionalData;
        String customKey;
        if (data != null) {
            // The null fallback makes a missing key give null, which skips the log and the router.
            customKey = data.optString("customkey", null);
            if (customKey != null) {
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
                context.startService(new Intent(context, NotifierService.class).setAction(customKey)
                        .putExtra("external_url", data.optString("external_url"))
                        .putExtra("internal_id", data.optInt("internal_id"))
                        .putExtra("internal_type", data.optInt("internal_type")));
            }
        }

        if (actionType == OSNotificationAction.ActionType.ActionTaken)
            Log.i("OneSignalExample", "Button pressed with id: " + notification.action.actionID);
    }

}
