// Stand-in for OneSignal's push SDK (com.onesignal), which is not served: a notification's payload.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    /** The extra data sent with the push; null when there is none. */
    public JSONObject additionalData;
}
