/*
 * Covers the download button on track rows. The static helpers, which DownloadNotifierTest also
 * uses, find a row's button, sign in a fresh account and launch, and wait for a track to land in
 * SongRepository. The tests cover a free track that first needs the storage permission, and a paid
 * track whose token request is refused and leads to the payment dialog. A third test sends a
 * logged-out user to login with no request made.
 */
package com.dorrovik.ritmo.utils.downloader;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.login.FragmentLogin;
import com.dorrovik.ritmo.utils.common.AppManager;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import unnamed.SongRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A download from a track row: storage permission, token, file, stored for its owner; or payment, or login. */
@RunWith(AppRunner.class)
public class DownloadableTest {

    private final AppDriver driver = new AppDriver();

    /** Taps the download button of the first row that shows this track. */
    public static void tapDownloadOf(AppDriver driver, String track) {
        // The loop below climbs from the title's view to the first ancestor holding a download
        // button, so the click hits the button of that same row.
        View row = driver.find(track);
        while (row.findViewById(R.id.download) == null) row = (View) row.getParent();
        row.findViewById(R.id.download).performClick();
        driver.settle(300);
    }

    /** Signs a new account in and launches the app (the host allows the manifest's permissions). */
    public static String launchSignedIn(AppDriver driver) throws Exception {
        // The suffix 1000000..9999998 is always seven digits, so each call gets a new eleven-digit
        // account.
        driver.signIn("0912" + (1000000 + (int) (Math.random() * 8999999)), "secret1");
        driver.launch();
        // The uid comes from the app's stored profile, the value later compared with a stored
        // song's owner.
        return AppManager.getProfile(driver.app).getUid();
    }

    /** Downloads a track from its row and waits until it is stored. */
    public static void download(AppDriver driver, String track, String suid) {
        tapDownloadOf(driver, track);
        // The track name is the failure message. waitFor's result is asserted, so a download that
        // is never stored fails here.
        assertTrue(track, driver.waitFor(() -> SongRepository.getInstance().getSongBySuid(suid) != null));
        driver.settle(300);
    }

    @Test
    public void freeTrackIsFetchedOnceStorageIsAllowedAndStoredForItsOwner() throws Exception {
        String uid = launchSignedIn(driver);
        // Storage is denied after launch, so the tap must ask for it first.
        shadowOf(driver.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.server().clearRequestLog();

        tapDownloadOf(driver, "ستاره");
        // storage not allowed yet: the system's dialog asks, and the user allows it
        assertTrue(driver.waitFor(() -> shadowOf(driver.front()).getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest asked = shadowOf(driver.front()).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // While the request is open no download token has been asked for: the permission comes
        // first.
        assertFalse(AppDriver.server().requestLog().toString().contains("get-download-token"));
        shadowOf(driver.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is passed to the activity by hand, with the request's code and permissions, as
        // the system's dialog would.
        driver.front().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        assertTrue(driver.waitFor(() -> SongRepository.getInstance().getSongBySuid("tr20xk") != null));
        assertTrue(AppDriver.server().requestLog().contains("POST /v1.2/tracks/tr20xk/get-download-token/ 200"));
        Song stored = SongRepository.getInstance().getSongBySuid("tr20xk");
        assertEquals(uid, stored.getSongOwner());
        assertTrue(new File(AppManager.getSongFilePath(stored)).length() > 44);
    }

    @Test
    public void trackThatMustBeBoughtGoesToPaymentAndStoresNothing() throws Exception {
        String uid = launchSignedIn(driver);
        AppDriver.server().clearRequestLog();

        tapDownloadOf(driver, "آغاز");

        assertTrue(driver.waitFor(() -> driver.find("txtIncreaseBalance") != null));
        // This 403 for tr01xq is the refusal behind the payment dialog waited for above.
        assertTrue(AppDriver.server().requestLog().contains("POST /v1.2/tracks/tr01xq/get-download-token/ 403"));
        assertFalse(SongRepository.getInstance().findSongsByOwner(uid).iterator().hasNext());
        String[] files = new File(Environment.getExternalStorageDirectory(), "ritmo/songs").list();
        // File.list returns null when the songs folder doesn't exist, so either no folder or an
        // empty one passes.
        assertTrue(files == null || files.length == 0);
    }

    @Test
    public void loggedOutUserIsSentToLoginAndNothingIsRequested() throws Exception {
        driver.launch();
        AppDriver.server().clearRequestLog();

        tapDownloadOf(driver, "ستاره");

        // Without a session, the tap must show the login fragment instead.
        assertTrue(driver.waitFor(() -> ((MainActivity) driver.front()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FragmentLogin && f.isVisible())));
        driver.settle(1000);
        // The extra second gives any late request time to reach the log before it is checked.
        assertFalse(AppDriver.server().requestLog().toString().contains("get-download-token"));
    }
}
