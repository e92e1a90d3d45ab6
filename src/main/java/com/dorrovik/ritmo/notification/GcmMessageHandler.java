/*
 * GCM listener service whose message callback does no work, so downstream messages reach no app
 * code.
 */
package com.dorrovik.ritmo.notification;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

public class GcmMessageHandler extends GcmListenerService {

    // Incoming messages are ignored.
    @Override
    public void onMessageReceived(String from, Bundle data) {
    }
}
