// Stand-in for Google Play services Instance ID (com.google.android.gms.iid), which is not
// served: the service told when tokens must be fetched again. Nothing refreshes tokens here.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
