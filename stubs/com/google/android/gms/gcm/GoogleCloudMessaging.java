// Stand-in for Google Play services GCM (com.google.android.gms.gcm), which is not served: the
// scope constant used when asking InstanceID for a token.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
