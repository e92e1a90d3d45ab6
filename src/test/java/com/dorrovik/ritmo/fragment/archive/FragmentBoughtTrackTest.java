/*
 * Marks eleven tracks as bought for a fresh account and opens My Music's bought tracks. It checks
 * that all eleven load across a second page. It also checks that downloading one track from its
 * row menu asks for a download token and puts the song in SongRepository.
 */
package com.dorrovik.ritmo.fragment.archive;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.downloader.DownloadableTest;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.Accounts;
import unnamed.SongRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bought tracks, every page of them, and a download from that list. */
@RunWith(AppRunner.class)
public class FragmentBoughtTrackTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void boughtTracksAreListedAcrossPagesAndDownloadFromTheList() throws Exception {
        String phone = "0912" + (1000000 + (int) (Math.random() * 8999999));
        driver.signIn(phone, "secret1");
        Accounts.Account account = AppDriver.server().accounts().find(phone);
        synchronized (account) {
            // Eleven purchases are enough to need the second page that the request-log check below
            // expects.
            for (int id = 1; id <= 11; id++) account.bought.add("track:" + id);  // the test's own purchases
        }
        driver.launch();
        // Cleared after launch, so the log holds only the requests the archive makes.
        AppDriver.server().clearRequestLog();
        driver.tap("tab_my_music");
        driver.tap("آهنگ‌های خریداری‌شده");

        // waitFor polls until all eleven rows have arrived, including the ones from the second
        // page.
        assertTrue(driver.waitFor(() -> FragmentArchiveTest.listOf(driver, FragmentBoughtTrack.class).getCount() == 11));
        assertEquals(11, FragmentArchiveTest.listOf(driver, FragmentBoughtTrack.class).getAdapter().getCount());
        assertTrue(AppDriver.server().requestLog().contains("GET /v1.2/payments/purchased/tracks/?&page=2 200"));

        // more opens the row's menu; settle lets it show before its download label is tapped.
        FragmentArchiveTest.rowOf(driver, FragmentBoughtTrack.class, "آغاز").findViewById(R.id.more).performClick();
        driver.settle(300);
        driver.tap("دانلود");

        // Polls until SongRepository can find the track by its suid.
        assertTrue(driver.waitFor(() -> SongRepository.getInstance().getSongBySuid("tr01xq") != null));
        assertTrue(AppDriver.server().requestLog().contains("POST /v1.2/tracks/tr01xq/get-download-token/ 200"));
    }
}
