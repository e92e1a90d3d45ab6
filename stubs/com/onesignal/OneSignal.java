// Stand-in for OneSignal's push SDK (com.onesignal), which is not served with its dependencies.
// It keeps the handlers the app registers and never talks to a push server; a delivered push
// reaches them through deliverPush, on the main thread, as the service would hand it over.
package com.onesignal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public class OneSignal {

    private static final String TAG = "OneSignal";

    private static NotificationReceivedHandler receivedHandler;
    private static NotificationOpenedHandler openedHandler;

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private NotificationReceivedHandler receivedHandler;
        private NotificationOpenedHandler openedHandler;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.receivedHandler = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        /** Keeps the handlers; no network. */
        public void init() {
            OneSignal.receivedHandler = receivedHandler;
            OneSignal.openedHandler = openedHandler;
            Log.i(TAG, "stand-in initialised for " + context.getPackageName());
        }
    }

    /**
     * Hands a delivered push to the stored handlers on the main thread: first as received, then,
     * when opened is true, as opened (ActionTaken with the given button id, or Opened when
     * actionId is null).
     */
    public static void deliverPush(JSONObject additionalData, final boolean opened, final String actionId) {
        final OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.additionalData = additionalData;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (receivedHandler != null) {
                    receivedHandler.notificationReceived(notification);
                }
                if (opened && openedHandler != null) {
                    OSNotificationOpenResult result = new OSNotificationOpenResult();
                    result.notification = notification;
                    result.action = new OSNotificationAction();
                    result.action.type = actionId == null
                            ? OSNotificationAction.ActionType.Opened : OSNotificationAction.ActionType.ActionTaken;
                    result.action.actionID = actionId;
                    openedHandler.notificationOpened(result);
                }
            }
        });
    }
}
