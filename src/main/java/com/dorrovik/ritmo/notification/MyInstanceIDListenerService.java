/*
 * On token refresh, clears the stored GCM token and starts RegistrationIntentService with no
 * action, so its empty-token branch fetches and registers a new token.
 */
package com.dorrovik.ritmo.notification;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.dorrovik.ritmo.utils.common.PreferenceStore;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        try {
            PreferenceStore.putString(this, "GCM_TOKEN", "");
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
