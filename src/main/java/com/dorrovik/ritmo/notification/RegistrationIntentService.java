/*
 * IntentService that fetches a GCM token through InstanceID and registers it with the backend
 * through PushPresenter. The presenter reports back through onRegister, which stores the token
 * under GCM_TOKEN on success and clears it on failure. When the token cannot be fetched or
 * registered, a notification with a fixed title and message is shown instead.
 */
package com.dorrovik.ritmo.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.PreferenceStore;
import com.dorrovik.ritmo_core.flow.push.Push;
import com.dorrovik.ritmo_core.flow.push.PushPresenter;
import com.dorrovik.ritmo_core.flow.push.PushView;

public class RegistrationIntentService extends IntentService implements PushView {

    private Push push;
    /**
     * Set in onHandleIntent before push.register and read in onRegister, so onRegister depends on
     * a prior fetch in the same instance.
     */
    private String token;

    public RegistrationIntentService() {
        super("RegIntentService");
        // The service is its own PushView, so registration results arrive at onRegister.
        push = new PushPresenter(new MainModelLayer(this), this);
    }

    private void showNotification(String title, String message) {

        Context context = getBaseContext();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(AppManager.getNotificationIcon())
                .setContentTitle(title)
                .setContentText(message);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 120 makes repeated failures replace a single notification rather than
        // stacking.
        manager.notify(120, notificationBuilder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            // FROM_LOGIN always re-registers; any other action (or none, as from a token refresh)
            // only when no token is stored.
            if ("FROM_LOGIN".equals(intent.getAction())) {
                try {
                    InstanceID instanceID = InstanceID.getInstance(this);
                    // getToken is a blocking network call; onHandleIntent runs on the
                    // IntentService's worker thread, so it does not block the main thread.
                    token = instanceID.getToken(getResources().getString(R.string.gcm_defaultSenderId),
                            GoogleCloudMessaging.INSTANCE_ID_SCOPE);
                    push.register(token);
                }catch (Exception e) {
                    showNotification("پیشنهاد نصب", "لطفاً برای کارایی بهتر ریتمو Google play services  را نصب نمایید");
                    e.printStackTrace();
                }
            } else if (PreferenceStore.getString(this, "GCM_TOKEN", "").equals("")) {
                try {
                    InstanceID instanceID = InstanceID.getInstance(this);
                    token = instanceID.getToken(getResources().getString(R.string.gcm_defaultSenderId),
                            GoogleCloudMessaging.INSTANCE_ID_SCOPE);
                    push.register(token);
                } catch (Exception e) {
                    showNotification("پیشنهاد نصب", "لطفاً برای کارایی بهتر ریتمو Google play services  را نصب نمایید");
                    e.printStackTrace();
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Success stores a non-empty token; failure clears the stored token, so the next non-login
     * start tries registration again.
     */
    @Override
    public void onRegister(boolean status) {
        if (status) {
            if (!token.equals("")) {
                PreferenceStore.putString(this, "GCM_TOKEN", token);
            }
        } else {
            if (!token.equals(""))
                PreferenceStore.putString(this, "GCM_TOKEN", "");
        }
    }
}
