/*
 * Opens an artist's page from the home screen's artist link and checks its albums, popular tracks,
 * appearances and similar artists in the screen dump, then follows links from that page. One test,
 * signed in, downloads an appearance track and expects the server to answer its download-token
 * request with 403.
 */
package com.dorrovik.ritmo.fragment.artist;

import android.view.View;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.downloader.DownloadableTest;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An artist's page: albums, popular tracks, appearances on others' albums, similar artists. */
@RunWith(AppRunner.class)
public class ArtistTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void anArtistShowsItsWorkAndAnAppearanceOpensThatAlbum() throws Exception {
        driver.launch();
        // tvArtist is the first artist link found on the home screen.
        driver.tap("tvArtist");

        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentArtist"));
        assertTrue(screen, screen.contains("#tvName1 \"شب‌های روشن\"") && screen.contains("#tvName1 \"نسیم\""));
        assertTrue(screen, screen.contains("#tvName \"ساحل\""));
        assertTrue(screen, screen.contains("#tvSameArtistsText \"گروه باران - کیان رودبار\""));
        // #tvFeat marks the section listing tracks on other artists' albums.
        assertTrue(screen, screen.contains("#tvFeat"));

        // Tapping the other artist's album title in the appearance row opens that album.
        driver.tap("راه دور");
        driver.settle(300);

        screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentAlbum"));
        assertTrue(screen, screen.contains("#tvAlbumName \"راه دور\""));
    }

    @Test
    public void anAppearanceDownloadsItsOwnTrack() throws Exception {
        DownloadableTest.launchSignedIn(driver);
        driver.tap("tvArtist");
        AppDriver.server().clearRequestLog();

        // the row of the track "ساحل" on another artist's album "راه دور"
        View row = driver.find("راه دور");
        while (row.findViewById(R.id.more) == null) row = (View) row.getParent();
        assertEquals("ساحل", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        row.findViewById(R.id.more).performClick();
        driver.settle(300);
        driver.tap("دانلود");

        // A 403 for tr11xq shows that the token request named the appearance's own track; the
        // refusal is the expected answer here.
        assertTrue(driver.waitFor(() -> AppDriver.server().requestLog().contains("POST /v1.2/tracks/tr11xq/get-download-token/ 403")));
    }

    @Test
    public void aSimilarArtistsNameOpensItsPage() throws Exception {
        driver.launch();
        driver.tap("tvArtist");
        driver.tap("کیان رودبار");

        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentArtist"));
        assertTrue(screen, screen.contains("#tvBio \"خواننده‌ی جوان پاپ.\""));
    }
}
