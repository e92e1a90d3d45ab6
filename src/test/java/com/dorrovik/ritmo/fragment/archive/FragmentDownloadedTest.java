/*
 * Downloads two tracks through the DownloadableTest helpers, then checks that My Music's
 * downloaded page lists them with their artist names. It also checks that tapping one plays it
 * from its local file, and that no /play/ request reaches the server.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.downloader.DownloadableTest;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.util.DataSource;

import unnamed.SongRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The downloaded songs listed from the store, and played from their files. */
@RunWith(AppRunner.class)
public class FragmentDownloadedTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void downloadedSongsAreListedAndPlayFromTheirFiles() throws Exception {
        DownloadableTest.launchSignedIn(driver);
        DownloadableTest.download(driver, "ستاره", "tr20xk");
        DownloadableTest.download(driver, "نسیم صبح", "tr05xb");

        driver.tap("tab_my_music");
        // Waits for the row of the later download before reading the earlier one.
        assertTrue(driver.waitFor(() -> FragmentArchiveTest.rowOf(driver, FragmentDownloaded.class, "نسیم صبح") != null));
        View row = FragmentArchiveTest.rowOf(driver, FragmentDownloaded.class, "ستاره");
        assertEquals("کیان رودبار", ((TextView) row.findViewById(R.id.tvArtistName)).getText().toString());
        // Cleared right before the tap, so any /play/ request found afterwards would come from
        // this playback.
        AppDriver.server().clearRequestLog();
        row.performClick();

        MediaPlayer player = ((MainActivity) driver.front()).getMusicService().getPlayer().getPlayer();
        assertTrue(driver.waitFor(player::isPlaying));
        Song song = SongRepository.getInstance().getSongBySuid("tr20xk");
        // The player's data source must be exactly the file path AppManager builds for this song.
        assertEquals(DataSource.toDataSource(AppManager.getSongFilePath(song)), shadowOf(player).getDataSource());
        assertFalse(AppDriver.server().requestLog().toString().contains("/play/"));
    }
}
