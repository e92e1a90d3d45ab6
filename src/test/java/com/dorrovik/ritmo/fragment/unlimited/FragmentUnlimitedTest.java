/*
 * Checks the endless player reached from the play button. It plays the browse list through a
 * PlaybackController under the UNLIMITED engine, and a skipped-to track is a 40-second preview.
 * Playing the tenth row fetches the list's second page, and shuffle is refused with a toast. Both
 * tests start through openEndlessPlayer, which clears the server's request log after launch so
 * only requests from the play tap onward are checked.
 */
package com.dorrovik.ritmo.fragment.unlimited;

import android.widget.ListView;
import android.widget.SeekBar;

import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.player.common.EngineType;
import com.dorrovik.ritmo.player.common.PlaybackController;
import com.dorrovik.ritmo.player.common.Player;
import com.dorrovik.ritmo.utils.common.PreferenceStore;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The endless player plays the browse list, previews to 40 s, and fetches pages as it plays. */
@RunWith(AppRunner.class)
public class FragmentUnlimitedTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Reads the player through the front MainActivity's music service on every call, so it
     * reflects whatever player the service holds at that moment.
     */
    private Player player() {
        return ((MainActivity) driver.front()).getMusicService().getPlayer();
    }

    private void openEndlessPlayer() throws Exception {
        driver.launch();
        AppDriver.server().clearRequestLog();
        driver.tap("btnPlay");
        driver.settle(2000);
    }

    @Test
    public void playsTheBrowseListSkipsToAPreviewAndFetchesThePageAfterTheLastTrack() throws Exception {
        openEndlessPlayer();

        assertTrue(driver.screen().contains("fragment FragmentUnlimited"));
        assertTrue(player() instanceof PlaybackController);
        assertEquals(EngineType.UNLIMITED, ((MainActivity) driver.front()).getMusicService().getEngineType());
        assertEquals("آغاز", player().getCurrentSong().getName());
        assertTrue(player().isPlaying());

        driver.tap("skip");
        driver.settle(1500);
        assertEquals("مهتاب", player().getCurrentSong().getName());
        // 40000 ms is 40 s: the seek bar's maximum and the media player's duration must both equal
        // the preview length.
        assertEquals(40000, ((SeekBar) driver.find("seekBar")).getMax());
        assertEquals(40000, player().getPlayer().getDuration());

        ListView list = (ListView) driver.find("lst");
        // Position 9 is the tenth row. Clicking it with a null view must trigger the page-2
        // request, after which the playlist and the adapter both hold 20 entries.
        list.performItemClick(null, 9, 9);
        driver.settle(1500);
        assertTrue(AppDriver.server().requestLog().toString(), AppDriver.server().requestLog().contains("GET /v1.2/browse-list/?page=2 200"));
        assertEquals(20, player().getPlayList().size());
        assertEquals(20, list.getAdapter().getCount());
    }

    @Test
    public void shuffleIsRefusedOnTheEndlessPlayer() throws Exception {
        openEndlessPlayer();

        driver.tap("shuffle");

        assertEquals("شما قادر به پخش به صورت شافل نیستید", ShadowToast.getTextOfLatestToast());
        // The refusal must also leave the stored shuffle flag unset.
        assertFalse(PreferenceStore.getBoolean(driver.app, "SHUFFLE_MODE", false));
    }
}
