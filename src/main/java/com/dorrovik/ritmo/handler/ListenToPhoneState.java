/*
 * Turns phone-state and outgoing-call broadcasts into action intents for MusicService, which
 * pauses playback for calls. Outgoing calls are sent with the same RINGING action as incoming
 * ones.
 */
package com.dorrovik.ritmo.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dorrovik.ritmo.music_player.service.MusicService;

public class ListenToPhoneState extends BroadcastReceiver {

    /**
     * Set once a ring or outgoing call is seen; OFFHOOK and IDLE are forwarded only after one, and IDLE clears
     * it again.
     */
    private boolean ever_ring = false;

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent serviceIntent = new Intent(context, MusicService.class);

        // An outgoing call has no ringing phase, so it is reported as RINGING to pause music, and
        // ever_ring is set so its later OFFHOOK and IDLE states are forwarded.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            ever_ring = true;
            serviceIntent.setAction("EXTRA_STATE_RINGING");
            context.startService(serviceIntent);
            return;
        }

        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The state comes from TelephonyManager rather than the broadcast's extras.
        switch (telephonyManager.getCallState()) {
            case TelephonyManager.CALL_STATE_RINGING:

                ever_ring = true;

                serviceIntent.setAction("EXTRA_STATE_RINGING");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (ever_ring)
                    serviceIntent.setAction("EXTRA_STATE_OFFHOOK");
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                if (ever_ring) {
                    serviceIntent.setAction("EXTRA_STATE_IDLE");
                    ever_ring = false;
                }
                break;
        }

        // When no case set an action, as OFFHOOK without an earlier ring, the intent still goes
        // out with no action, and MusicService returns at its null-action check.
        context.startService(serviceIntent);
    }

}
