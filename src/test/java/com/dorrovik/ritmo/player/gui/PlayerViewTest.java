/*
 * Tests the mini and full player controls against the service's player after the second of a
 * four-track album starts playing. The tests cover next and previous, pause and play from either
 * view, and seeking. They also cover collapsing the panel, the more menu's entries and repeat-one
 * at a track's end. Finally, a repeat mode must survive in preferences to the next start, and a
 * like must be saved on the signed-in account.
 */
package com.dorrovik.ritmo.player.gui;

import android.widget.SeekBar;

import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.player.common.Player;
import com.dorrovik.ritmo.player.common.RepeatMode;
import com.dorrovik.ritmo.utils.common.PreferenceStore;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mini and full player's controls act on what plays. */
@RunWith(AppRunner.class)
public class PlayerViewTest {

    private final AppDriver driver = new AppDriver();

    private Player player() {
        return ((MainActivity) driver.front()).getMusicService().getPlayer();
    }

    /** Starts the app and plays the second of the four tracks of the album "نسیم". */
    private void playAlbumsSecondTrack() throws Exception {
        driver.launch();
        driver.tap("نسیم");
        driver.settle(1000);
        driver.tap("کوچه");
        driver.settle(1500);
    }

    /**
     * setProgress alone only moves the bar. The stop-tracking callback is called by hand, as when
     * a user lets go of the thumb, and the test expects the player to seek there.
     */
    private void seekTo(int ms) {
        SeekBar bar = (SeekBar) driver.find("seekBarBig");
        bar.setProgress(ms);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        driver.settle(300);
    }

    @Test
    public void nextPreviousPausePlaySeekAndCollapse() throws Exception {
        playAlbumsSecondTrack();

        driver.tap("next");
        driver.settle(1500);
        assertEquals("بهار", player().getCurrentSong().getName());
        driver.tap("prev");
        driver.settle(1500);
        assertEquals("کوچه", player().getCurrentSong().getName());
        // Previous from the third track returns to the second, which keeps playing.
        assertTrue(player().isPlaying());

        driver.tap("playBig");
        assertFalse(player().isPlaying());
        driver.tap("btnPlayLittle");
        assertTrue(player().isPlaying());

        seekTo(100000);
        // The check uses at least rather than equal, since playback may have moved on a little by
        // the time the position is read.
        assertTrue(player().getPlayer().getCurrentPosition() >= 100000);

        SlidingUpPanelLayout panel = (SlidingUpPanelLayout) driver.find("sliding_layout");
        // The panel is opened by code, so the test checks only that slideDown collapses it.
        panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        driver.settle(500);
        driver.tap("slideDown");
        driver.settle(500);
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
    }

    @Test
    public void theMoreMenuOffersShareDownloadAndAddToPlaylist() throws Exception {
        playAlbumsSecondTrack();

        driver.tap("moreBig");

        assertNotNull(driver.find("اشتراک"));
        assertNotNull(driver.find("دانلود"));
        assertNotNull(driver.find("افزودن به لیست\u200cپخش"));
    }

    @Test
    public void repeatOnePlaysTheTrackAgainAtItsEndAndIsKept() throws Exception {
        playAlbumsSecondTrack();

        driver.tap("repeat");
        assertEquals(RepeatMode.ONCE, player().getRepeatMode());
        AppDriver.server().clearRequestLog();
        // Seeking to 213000 ms and waiting 2.5 s is expected to reach the track's end. Repeat-one
        // must then request and play the same track again.
        seekTo(213000);
        driver.settle(2500);

        assertTrue(AppDriver.server().requestLog().toString(), AppDriver.server().requestLog().contains("POST /v2/tracks/tr06xw/play/ 200"));
        assertEquals("کوچه", player().getCurrentSong().getName());
        assertTrue(player().isPlaying());
        // The chosen mode is also written to preferences under repeat_one.
        assertTrue(PreferenceStore.getBoolean(driver.app, "repeat_one", false));
    }

    @Test
    public void theRepeatModeChosenBeforeIsTheModeAtTheNextStart() throws Exception {
        // The flag is set before launch, so the player must read it at start-up.
        PreferenceStore.setBoolean(driver.app, "repeat_all", true);

        driver.launch();

        assertEquals(RepeatMode.ALL, player().getRepeatMode());
    }

    @Test
    public void likingThePlayingTrackKeepsTheLikeOnTheAccount() throws Exception {
        // The phone is fixed so the server's account can be looked up by it afterwards.
        driver.signIn("09127770701", "secret71");
        playAlbumsSecondTrack();

        driver.tap("likeBig");
        driver.settle(1000);

        assertTrue(AppDriver.server().accounts().find("09127770701").likes("track", 6));
    }
}
