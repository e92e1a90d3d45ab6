/*
 * Has the server hold back its file responses so a download stays in progress, then checks that it
 * sits in the downloading list and not in the downloaded one. It then releases the files and
 * checks that the download moves over and the downloading list empties.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.widget.ListView;

import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.downloader.DownloadableTest;

import host.AppDriver;
import host.AppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.DownloadApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A download in progress is listed under "downloading" until it is done, then under "downloaded". */
@RunWith(AppRunner.class)
public class FragmentDownloadingTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void release() {
        // Releases held files after every test, even a failed one, so later downloads are not left
        // hanging.
        DownloadApi.holdFiles(false);
    }

    @Test
    public void downloadInProgressIsListedUntilItIsDone() throws Exception {
        DownloadableTest.launchSignedIn(driver);
        DownloadApi.holdFiles(true);
        DownloadableTest.tapDownloadOf(driver, "ستاره");
        // Waiting until the static downloads collection is non-empty makes sure the download has
        // started before the lists are read.
        assertTrue(driver.waitFor(() -> !Downloadable.downloads.isEmpty()));
        driver.tap("tab_my_music");
        driver.tap("در حال دانلود");

        ListView downloading = FragmentArchiveTest.listOf(driver, FragmentDownloading.class);
        assertEquals(1, downloading.getAdapter().getCount());
        assertEquals("ستاره", ((Downloadable) downloading.getAdapter().getItem(0)).getSong().getName());
        assertNull(FragmentArchiveTest.rowOf(driver, FragmentDownloaded.class, "ستاره"));

        // Once released, the file completes; the row must then appear under downloaded, and the
        // downloading adapter must be empty.
        DownloadApi.holdFiles(false);
        assertTrue(driver.waitFor(() -> FragmentArchiveTest.rowOf(driver, FragmentDownloaded.class, "ستاره") != null));

        assertEquals(0, FragmentArchiveTest.listOf(driver, FragmentDownloading.class).getAdapter().getCount());
    }
}
