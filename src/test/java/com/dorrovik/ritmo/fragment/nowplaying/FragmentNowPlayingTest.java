/*
 * Starts playback from home, opens the queue from the player, and checks that the queue opens on
 * the playing track's page. It then moves the pager and presses play. The service's player must
 * switch to the track on that page and be playing.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.support.v4.view.ViewPager;

import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.player.common.Player;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The now-playing queue, opened from the player, plays the page on screen. */
@RunWith(AppRunner.class)
public class FragmentNowPlayingTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void theQueueOpensOnThePlayingTrackAndPlaysThePageChosen() throws Exception {
        driver.launch();
        driver.tap("نسیم");
        driver.settle(1000);
        driver.tap("کوچه");
        driver.settle(1500);

        driver.tap("playList");
        driver.settle(500);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentNowPlaying"));
        assertTrue(screen, screen.contains("\"نسیم صبح\"") && screen.contains("\"بهار\""));
        ViewPager pager = (ViewPager) driver.find("pager");
        // Index 1 is the page of the track that was playing when the queue opened, the second one
        // tapped.
        assertEquals(1, pager.getCurrentItem());

        // Setting the item moves the page without a swipe; play must then act on page 3, not on
        // the track already playing.
        pager.setCurrentItem(3);
        driver.tap("play");
        driver.settle(1500);

        // The player is read from the activity's music service, so the check is on what actually
        // plays, not on what the screen shows.
        Player player = ((MainActivity) driver.front()).getMusicService().getPlayer();
        assertEquals("رویا", player.getCurrentSong().getName());
        assertTrue(player.isPlaying());
    }
}
