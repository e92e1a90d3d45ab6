/*
 * Tests the music service's foreground notification and the events that pause playback. Each test
 * starts the second track of a four-track album, then acts through the notification's buttons, a
 * headset unplug or an audio-focus loss. It reads the result from the player the service holds.
 * The close test also checks that the notification is cancelled and that a CLOSE report reaches
 * the server.
 */
package com.dorrovik.ritmo.music_player.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.player.common.Player;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The playback notification, its buttons, and what pauses playback. */
@RunWith(AppRunner.class)
public class MusicServiceTest {

    private final AppDriver driver = new AppDriver();

    private MusicService service() {
        return ((MainActivity) driver.front()).getMusicService();
    }

    private Player player() {
        return service().getPlayer();
    }

    /** Starts the app and plays the second of the four tracks of the album "نسیم". */
    private void playAlbumsSecondTrack() throws Exception {
        driver.launch();
        driver.tap("نسیم");
        driver.settle(1000);
        driver.tap("کوچه");
        driver.settle(1500);
    }

    @Test
    public void theNotificationShowsTheTrackAndItsButtonsGoOnGoBackFromTheLastAndPause() throws Exception {
        playAlbumsSecondTrack();
        // The expanded layout is a RemoteViews; applying it into a throwaway FrameLayout inflates
        // real views so the title text can be read.
        Notification n = shadowOf(service()).getLastForegroundNotification();
        View shown = n.bigContentView.apply(driver.app, new FrameLayout(driver.app));
        assertEquals("کوچه", ((TextView) shown.findViewById(R.id.notification_expanded_base_line_one)).getText().toString());

        // Next pressed twice from the second track lands on the fourth, and previous from there
        // goes back to the third.
        driver.notification("notification_expanded_base_next");
        driver.notification("notification_expanded_base_next");
        assertEquals("رویا", player().getCurrentSong().getName());
        driver.notification("notification_expanded_base_previous");
        assertEquals("بهار", player().getCurrentSong().getName());
        // The play button toggles: one press pauses, the next resumes.
        driver.notification("notification_expanded_base_play");
        assertFalse(player().isPlaying());
        driver.notification("notification_expanded_base_play");
        assertTrue(player().isPlaying());
    }

    @Test
    public void theNotificationsCloseStopsPlaybackAndRemovesIt() throws Exception {
        playAlbumsSecondTrack();
        // Counting the reports first lets the check below look only at messages sent after the
        // close.
        int reports = AppDriver.server().reportMessages().size();

        driver.notification("notification_expanded_base_collapse");

        assertFalse(player().isPlaying());
        // getNotification(1080) returns null once no notification with that id is showing.
        assertNull(shadowOf((NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1080));
        assertTrue(AppDriver.server().reportMessages().subList(reports, AppDriver.server().reportMessages().size())
                .toString().contains("\"action_type\":\"CLOSE\""));
        // Closing must leave the user on MainActivity.
        assertEquals(MainActivity.class, driver.front().getClass());
    }

    @Test
    public void unpluggingTheHeadsetPauses() throws Exception {
        playAlbumsSecondTrack();

        driver.unplug();

        assertFalse(player().isPlaying());
    }

    @Test
    public void losingTheAudioFocusToAnotherAppPauses() throws Exception {
        playAlbumsSecondTrack();
        AudioManager audio = (AudioManager) driver.app.getSystemService(Context.AUDIO_SERVICE);

        // The listener from the app's last focus request is called by hand with a permanent loss,
        // as when another app takes the focus.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);

        assertFalse(player().isPlaying());
    }
}
