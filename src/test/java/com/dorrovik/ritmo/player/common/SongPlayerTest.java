/*
 * Checks playback from an album's track rows. With the network up, tapping the album's second
 * track posts a play request for it. A SongPlayer then plays the four-track album from that track,
 * and the mini player shows its name. With no active network the tap requests nothing, nothing
 * plays, and the latest toast must match the expected message.
 */
package com.dorrovik.ritmo.player.common;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dorrovik.ritmo.activity.MainActivity;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A track row plays its track from the play link the stand-in server gives. */
@RunWith(AppRunner.class)
public class SongPlayerTest {

    private final AppDriver driver = new AppDriver();

    private Player player() {
        return ((MainActivity) driver.front()).getMusicService().getPlayer();
    }

    @Test
    public void anAlbumsTrackRowPlaysTheAlbumFromThatTrack() throws Exception {
        driver.launch();
        driver.tap("نسیم");
        driver.settle(1000);
        // Clearing the log after the album page loads leaves only the requests the tap itself
        // makes.
        AppDriver.server().clearRequestLog();

        driver.tap("کوچه");
        driver.settle(1500);

        assertTrue(AppDriver.server().requestLog().toString(), AppDriver.server().requestLog().contains("POST /v2/tracks/tr06xw/play/ 200"));
        assertTrue(player() instanceof SongPlayer);
        assertTrue(player().isPlaying());
        assertEquals(4, player().getPlayList().size());
        assertEquals("کوچه", player().getCurrentSong().getName());
        assertTrue(driver.screen(), driver.screen().contains("#songNameLittle \"کوچه\""));
    }

    @Test
    public void withTheNetworkDownATrackDoesNotPlayAndTheNoNetworkMessageShows() throws Exception {
        driver.launch();
        driver.tap("نسیم");
        driver.settle(1000);
        ConnectivityManager cm = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver.server().clearRequestLog();

        driver.tap("کوچه");

        assertFalse(player().isPlaying());
        // No play request was made at all, so the tap was stopped before the server was asked.
        assertFalse(AppDriver.server().requestLog().toString().contains("/play/"));
        // The escaped text is compared exactly with the text of the latest toast.
        assertEquals("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a. \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f",
                ShadowToast.getTextOfLatestToast());
    }
}
