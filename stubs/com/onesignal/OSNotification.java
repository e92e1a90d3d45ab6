// Stand-in for OneSignal's push SDK (com.onesignal), which is not served: a received notification.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
