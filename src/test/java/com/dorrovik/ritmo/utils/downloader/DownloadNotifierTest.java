/*
 * Downloads a free track with DownloadableTest's helpers. It checks that the notification posted
 * under the track's id shows the finished text in its progress view. It then checks that firing
 * the notification's content intent brings up a visible FragmentArchive in MainActivity.
 */
package com.dorrovik.ritmo.utils.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download's notification, and a tap on it opening the archive. */
@RunWith(AppRunner.class)
public class DownloadNotifierTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void finishedDownloadStaysNotifiedAndItsTapOpensTheArchive() throws Exception {
        DownloadableTest.launchSignedIn(driver);
        DownloadableTest.download(driver, "ستاره", "tr20xk");

        // the track's id (20) is the notification's id
        Notification n = shadowOf((NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(20);
        // The contentView is applied with no parent only to read the progress text.
        TextView progress = n.contentView.apply(driver.app, null).findViewById(R.id.progress);
        assertEquals("با موفقیت دانلود شد", progress.getText().toString());

        n.contentIntent.send();

        // waitFor polls until a visible FragmentArchive is among the front activity's fragments;
        // its result is what gets asserted.
        assertTrue(driver.waitFor(() -> ((MainActivity) driver.front()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FragmentArchive && f.isVisible())));
    }
}
