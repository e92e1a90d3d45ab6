/*
 * Drives the app through a host driver against a test server and checks that a like changes both
 * the heart's text colour and the account's stored likes. Each test signs in (or stays signed
 * out), launches, navigates, taps a like view, waits with settle, then reads state back from the
 * server's account record as well as the screen. In every assertion here white means not liked and
 * red means liked.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.graphics.Color;
import android.widget.TextView;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Liking and unliking, in lists and on the player's track, kept per user on the server. */
@RunWith(AppRunner.class)
public class LikeTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Casts the view found as "like" to LikeFullAlbum and takes its child at index 1 as a
     * TextView, so a layout change that moves or retypes that child makes this throw or read the
     * wrong colour.
     */
    private int likeColour() {
        return ((TextView) ((LikeFullAlbum) driver.find("like")).getChildAt(1)).getCurrentTextColor();
    }

    @Test
    public void aLoggedInUserLikesAnAlbumAndTheLikeComesBackOnTheNextVisit() throws Exception {
        driver.signIn("09120000331", "secret331");
        // The same account object is queried after each tap below, so the test relies on it
        // reflecting later server changes.
        Accounts.Account account = AppDriver.server().accounts().find("09120000331");
        driver.launch();
        driver.tap("شب‌های روشن");
        assertEquals(Color.WHITE, likeColour());

        driver.tap("like");
        // settle(300) gives the like request time to reach the server before the account and the
        // colour are checked.
        driver.settle(300);
        assertTrue(account.likes("album", 1));
        assertEquals(Color.RED, likeColour());

        // Leaving for the home tab and opening the album again checks that a fresh visit still
        // shows it liked.
        driver.tap("tab_home");
        driver.tap("شب‌های روشن");
        assertEquals(Color.RED, likeColour());
        driver.tap("like");
        driver.settle(300);
        assertFalse(account.likes("album", 1));
        assertEquals(Color.WHITE, likeColour());
    }

    @Test
    public void aLoggedInUserLikesAnArtist() throws Exception {
        driver.signIn("09120000332", "secret332");
        driver.launch();
        driver.tap("tvArtist");

        driver.tap("like");
        driver.settle(300);

        assertTrue(AppDriver.server().accounts().find("09120000332").likes("artist", 1));
    }

    @Test
    public void thePlayingTrackShowsTheUsersLikeAndATapTakesItBack() throws Exception {
        driver.signIn("09120000333", "secret333");
        Accounts.Account account = AppDriver.server().accounts().find("09120000333");
        // The like is seeded on the server before launch, so the red colour asserted below has to
        // come from what the app loads for the playing track.
        account.liked.add("track:1");
        driver.launch();
        driver.tap("آغاز");
        // A longer wait than after a like tap, so that playback starts and the player's likeBig
        // view exists before it is read.
        driver.settle(1000);
        assertEquals(Color.RED, ((TextView) driver.find("likeBig")).getCurrentTextColor());

        driver.tap("likeBig");
        driver.settle(300);

        assertFalse(account.likes("track", 1));
        assertEquals(Color.WHITE, ((TextView) driver.find("likeBig")).getCurrentTextColor());
    }

    @Test
    public void aLikeByALoggedOutUserAsksForALogin() throws Exception {
        driver.launch();
        driver.tap("شب‌های روشن");
        // Counting the log entries before the tap lets the check below look only at requests the
        // tap made; no PATCH among them means no like was sent while signed out.
        int requests = AppDriver.server().requestLog().size();

        driver.tap("like");

        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentLogin"));
        assertFalse(AppDriver.server().requestLog().subList(requests, AppDriver.server().requestLog().size())
                .stream().anyMatch(l -> l.startsWith("PATCH")));
    }
}
