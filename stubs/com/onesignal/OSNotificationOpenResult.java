// Stand-in for OneSignal's push SDK (com.onesignal), which is not served: what an open reports.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
