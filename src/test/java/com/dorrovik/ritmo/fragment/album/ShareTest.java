package com.dorrovik.ritmo.fragment.album;

import android.content.Intent;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing an album or a track opens the system chooser with the text and the server's link. */
@RunWith(AppRunner.class)
public class ShareTest {

    private final AppDriver driver = new AppDriver();

    /** Clicks the view and returns the text sent, read before the host takes the started chooser. */
    private Intent share(String key) {
        driver.find(key).performClick();
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void anAlbumIsSharedWithItsNameAndLink() throws Exception {
        driver.launch();
        driver.tap("راه دور");

        Intent send = share("share");

        assertEquals("آلبوم راه دور", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/share/album/alD5r9"));
    }

    @Test
    public void aTrackOfTheHomeListIsSharedWithItsNameAndLink() throws Exception {
        driver.launch();

        Intent send = share("share");

        assertEquals("موزیک ستاره", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/share/track/tr20xk"));
    }
}
