/*
 * Opens album pages from home through the UI and searches the text dump from driver.screen(). The
 * assertions look in that dump for fragment names, for view ids marked with a leading # and for
 * quoted texts.
 */
package com.dorrovik.ritmo.fragment.album;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An album's page: its tracks, price, similar and other albums, and its artist link. */
@RunWith(AppRunner.class)
public class AlbumTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void anAlbumShowsItsTracksPriceAndRelatedAlbums() throws Exception {
        driver.launch();
        driver.tap("شب‌های روشن");

        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentAlbum"));
        // The price label of the priced album; the similar album opened below must show no
        // currency text at all.
        assertTrue(screen, screen.contains("\"15000 تومان\""));
        for (String track : new String[]{"آغاز", "مهتاب", "پنجره", "خاطره"}) {
            assertTrue(track, screen.contains("#tvName \"" + track + "\""));
        }
        // Each section's title view and one album listed in it must both appear.
        assertTrue(screen, screen.contains("#titleSimilarAlbums") && screen.contains("#tvName \"ستاره\""));
        assertTrue(screen, screen.contains("#titleOtherAlbums") && screen.contains("#tvName \"نسیم\""));

        driver.tap("ستاره");

        screen = driver.screen();
        assertTrue(screen, screen.contains("#tvAlbumName \"ستاره\""));
        // After the similar album opens, no price text appears anywhere on screen.
        assertFalse(screen, screen.contains("تومان"));
    }

    @Test
    public void theArtistLinkOpensTheArtistPage() throws Exception {
        driver.launch();
        driver.tap("نقش آب");
        // This album's page has no similar-albums section, unlike the album in the first test.
        assertFalse(driver.screen().contains("#titleSimilarAlbums"));

        driver.tap("نوید آسمانی");
        // Gives the artist page time to load its bio before the dump is taken.
        driver.settle(300);

        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentArtist"));
        assertTrue(screen, screen.contains("#tvBio \"نوازنده و خواننده‌ی موسیقی سنتی.\""));
    }
}
