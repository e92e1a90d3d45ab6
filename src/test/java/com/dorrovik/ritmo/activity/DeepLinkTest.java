/*
 * Robolectric tests that start activities with outside intents and read the resulting screen
 * through AppDriver. They cover app-scheme and web links to an album and a genre, a notification
 * launch action that carries an artist, and a web path the app does not map, which opens the web
 * viewer.
 */
package com.dorrovik.ritmo.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;

import java.net.URL;
import java.util.Scanner;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links opened from outside the app (another app's "view" of a link). */
@RunWith(AppRunner.class)
public class DeepLinkTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Fires the link as a view intent from the front activity, waits 1.5 s for loading, and
     * returns the screen dump the asserts search.
     */
    private String open(String link) {
        driver.front().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        driver.settle(1500);
        return driver.screen();
    }

    @Test
    public void appLinksOpenTheAlbumAndTheGenre() throws Exception {
        driver.launch();

        String screen = open("ritmo://album?suid=alD5r9");
        assertTrue(screen, screen.contains("fragment FragmentAlbum"));
        assertTrue(screen, screen.contains("#tvAlbumName \"راه دور\""));

        screen = open("https://music.example/genre/gnS0n2");
        assertTrue(screen, screen.contains("fragment FragmentGenreTracks"));
        assertTrue(screen, screen.contains("\"چشمه\""));
    }

    @Test
    public void theLaunchActionOfANotificationOpensTheArtistItCarries() throws Exception {
        driver.launch();
        String artist;
        // The artist extra is the whole response body the fake server gives for that artist. The
        // \A delimiter reads it as a single token.
        try (Scanner in = new Scanner(new URL(AppDriver.server().url() + "/artists/arT2x5").openStream(), "UTF-8")) {
            artist = in.useDelimiter("\\A").next();
        }

        // The action string must match the app's, letter for letter, as written here.
        driver.front().startActivity(new Intent("luanch_artist").setClass(driver.app, MainActivity.class).putExtra("artist", artist));
        driver.settle(1500);

        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentArtist"));
        assertTrue(screen, screen.contains("#tvArtistName \"نوید آسمانی\""));
    }

    @Test
    public void anotherWebPathOpensTheWebPageViewerAndItsBackClosesIt() throws Exception {
        driver.launch();

        open("https://music.example/help/faq");

        assertEquals(WebviewActivity.class, driver.front().getClass());
        WebView page = (WebView) driver.find("webview");
        assertEquals("https://music.example/help/faq", shadowOf(page).getLastLoadedUrl());

        Toolbar toolbar = (Toolbar) driver.find("toolbar");
        // Clicks the toolbar's navigation button, found as its ImageButton child, to go back.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }

        // Going back must finish the web viewer.
        assertTrue(driver.front().isFinishing());
    }
}
