/*
 * Plays an album track, then pauses it twice with call events. The first pause comes from
 * broadcasting the outgoing-call action to the app. After playback resumes from the mini player's
 * button, the driver's ringing call state pauses it again. Each step checks the player the service
 * holds.
 */
package com.dorrovik.ritmo.handler;

import android.content.Intent;

import com.dorrovik.ritmo.activity.MainActivity;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A call, outgoing or ringing, pauses playback (the manifest's call-state receiver tells the music service). */
@RunWith(AppRunner.class)
public class ListenToPhoneStateTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void anOutgoingOrIncomingCallPausesPlayback() throws Exception {
        driver.launch();
        driver.tap("نسیم");
        driver.settle(1000);
        driver.tap("کوچه");
        driver.settle(1500);
        assertTrue(((MainActivity) driver.front()).getMusicService().getPlayer().isPlaying());

        // The broadcast goes through the app context, so whichever receiver the app has for this
        // action gets it.
        driver.app.sendBroadcast(new Intent("android.intent.action.NEW_OUTGOING_CALL"));
        driver.settle(500);

        assertFalse(((MainActivity) driver.front()).getMusicService().getPlayer().isPlaying());

        driver.tap("btnPlayLittle");
        assertTrue(((MainActivity) driver.front()).getMusicService().getPlayer().isPlaying());
        driver.call("ringing");

        assertFalse(((MainActivity) driver.front()).getMusicService().getPlayer().isPlaying());
    }
}
