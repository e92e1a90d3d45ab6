// Stand-in for OneSignal's push SDK (com.onesignal), which is not served: how a notification was
// opened (the notification itself, or one of its buttons).
package com.onesignal;

public class OSNotificationAction {

    public enum ActionType {
        Opened,
        ActionTaken
    }

    public ActionType type;
    /** The pressed button's id; null when the notification itself was opened. */
    public String actionID;
}
