/*
 * Gives a newly signed-in account one bought album directly in the server's records, then opens My
 * Music's bought albums. It checks that the list holds exactly that album, and that tapping its
 * row opens the album page by fetching the album from the server.
 */
package com.dorrovik.ritmo.fragment.archive;

import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.downloader.DownloadableTest;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bought albums, and a tap on one opening its page. */
@RunWith(AppRunner.class)
public class FragmentBoughtAlbumTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void boughtAlbumIsListedAndOpensItsPage() throws Exception {
        String phone = "0912" + (1000000 + (int) (Math.random() * 8999999));
        driver.signIn(phone, "secret1");
        Accounts.Account account = AppDriver.server().accounts().find(phone);
        synchronized (account) {
            // album:3 is the purchase the list must then show as the single row tapped below,
            // whose page is requested as alD5r9.
            account.bought.add("album:3");  // the test's own purchase
        }
        driver.launch();
        driver.tap("tab_my_music");
        driver.tap("آلبوم‌های خریداری‌شده");

        // Waits until the first rows arrive; the adapter must then hold exactly one album.
        assertTrue(driver.waitFor(() -> FragmentArchiveTest.listOf(driver, FragmentBoughtAlbum.class).getCount() > 0));
        assertEquals(1, FragmentArchiveTest.listOf(driver, FragmentBoughtAlbum.class).getAdapter().getCount());
        // Clearing the log just before the tap leaves only requests the tap causes, so the GET
        // checked below comes from opening the album.
        AppDriver.server().clearRequestLog();
        FragmentArchiveTest.rowOf(driver, FragmentBoughtAlbum.class, "راه دور").performClick();

        assertTrue(driver.waitFor(() -> ((MainActivity) driver.front()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FragmentAlbum && f.isVisible())));
        assertTrue(AppDriver.server().requestLog().toString().contains("GET /albums/alD5r9"));
    }
}
