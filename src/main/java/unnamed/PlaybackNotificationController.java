/*
 * Builds and posts the music service's ongoing playback notification from custom RemoteViews.
 * showNotification calls buildNotification, which picks the two-layout expanded build on API 16
 * and up and the single-layout compact build below that. Each build fills in the song text, sets
 * the play or pause icon from the player's state, and shows or hides previous and next by queue
 * position. Its buttons are wired to PendingIntents that send action strings back to MusicService.
 * The result goes to startForeground under id 1080, and album art is then loaded in
 * asynchronously.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.music_player.service.MusicService;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.squareup.picasso.Picasso;

/**
 * class created for remote views in notification
 */
public class PlaybackNotificationController {

    /**
     * Source of the player state read on every build, and the service that startForeground is
     * called on.
     */
    private MusicService musicService;

    /**
     * Used to build the intents, to name the package for the RemoteViews, to get the notification
     * service and to drive Picasso.
     */
    private Context context;

    /**
     * Null until showNotification assigns it, so cancelNotification must not run before
     * showNotification.
     */
    private NotificationManager notificationManager;
    private android.support.v4.app.NotificationCompat.Builder builder;
    private Notification notification;

    /**
     * Replaced on every build; showNotification loads album art into whichever views the latest
     * build left in these fields.
     */
    private RemoteViews baseView;
    /**
     * Assigned only by the expanded build, so below API 16 it stays null.
     */
    private RemoteViews expandedView;

    /**
     * The four action intents are recreated on every build and cancelled together in
     * cancelNotification.
     */
    private PendingIntent stopIntent;

    private PendingIntent playPauseIntent;

    private PendingIntent previousIntent;

    private PendingIntent nextIntent;

    private Bitmap albumArt = null;

    /**
     * Only stores its arguments; nothing is built or posted until showNotification.
     */
    public PlaybackNotificationController(Context context, MusicService musicService) {
        this.context = context;
        this.musicService = musicService;

    }

    /**
     * Picasso's RemoteViews target sets the loaded image into view id of rm and then re-posts
     * notification under notID. notID must therefore match the id the notification was shown with,
     * 1080 here. A null or empty path falls back to the bundled note drawable.
     */
    private void loadAlbumArt(String path, RemoteViews rm, int id, int notID, Notification notification) {
        if ((path != null) && (!path.isEmpty())) {
            Picasso.with(context).load(path).into(rm, id, notID, notification);
        } else {
            Picasso.with(context).load(R.drawable.note).into(rm, id, notID, notification);
        }
    }

    /**
     * Lint's NewApi check is silenced here; buildNotification only calls this method on API 16 and
     * up, where the bigContentView field exists.
     */
    @SuppressLint("NewApi")
    private Notification buildExpandedNotification(Song song) {

        try {

            // A fresh builder on each call, so no settings carry over from the previous song.
            builder = new android.support.v4.app.NotificationCompat.Builder(context);
            builder.setOngoing(true);
            builder.setAutoCancel(false);
            builder.setSmallIcon(AppManager.getNotificationIcon());


            Intent intentPlayer = new Intent(context, MusicService.class);
            intentPlayer.setAction("LAUNCH_NOW_PLAYING_ACTION");
            // Tapping the notification body sends LAUNCH_NOW_PLAYING_ACTION to the service, not to
            // an activity.
            PendingIntent pendingIntent = PendingIntent.getService(context.getApplicationContext(), 0,
                    intentPlayer, 0);
            builder.setContentIntent(pendingIntent);

            baseView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_layout);
            expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_expanded_layout);

            // Every button intent uses request code 0 and flags 0, so they stay separate
            // PendingIntents only because their actions differ. With flags 0, an existing matching
            // PendingIntent is reused rather than replaced.
            Intent intentPrev = new Intent(context, MusicService.class);
            intentPrev.setAction("PREVIOUS_ACTION");
            previousIntent = PendingIntent.getService(context.getApplicationContext(), 0, intentPrev, 0);

            Intent intentPlay = new Intent(context, MusicService.class);
            intentPlay.setAction("PLAY_PAUSE_ACTION");
            playPauseIntent = PendingIntent.getService(context.getApplicationContext(), 0, intentPlay, 0);

            Intent intentNext = new Intent(context, MusicService.class);
            intentNext.setAction("NEXT_ACTION");
            nextIntent = PendingIntent.getService(context.getApplicationContext(), 0, intentNext, 0);

            Intent intentStop = new Intent(context, MusicService.class);
            intentStop.setAction("STOP_SERVICE");
            stopIntent = PendingIntent.getService(context.getApplicationContext(), 0, intentStop, 0);

            // While the player is playing, the button shows the pause drawable, and otherwise the
            // play drawable; both views get the same choice.
            if (musicService.getPlayer().isPlaying()) {
                baseView.setImageViewResource(R.id.notification_base_play, R.drawable.pause);
                expandedView.setImageViewResource(R.id.notification_expanded_base_play, R.drawable.pause);
            } else {
                baseView.setImageViewResource(R.id.notification_base_play, R.drawable.play);
                expandedView.setImageViewResource(R.id.notification_expanded_base_play, R.drawable.play);
            }

            // The expanded layout has a third line for the album; the base layout shows only the
            // name and the artist.
            expandedView.setTextViewText(R.id.notification_expanded_base_line_one, song.getName());
            expandedView.setTextViewText(R.id.notification_expanded_base_line_two, song.getArtistName());
            expandedView.setTextViewText(R.id.notification_expanded_base_line_three, song.getAlbumName());

            baseView.setTextViewText(R.id.notification_base_line_one, song.getName());
            baseView.setTextViewText(R.id.notification_base_line_two, song.getArtistName());

            // Only the first check that holds applies, so a single-track queue takes this branch
            // even if a later check would also be true. INVISIBLE hides a button but keeps its
            // space in the layout. If none of the four checks holds, no button gets a click intent
            // here, and previous and next keep the layout's default visibility.
            if (musicService.getPlayer().isOneTrackPlaying()) {
                expandedView.setViewVisibility(R.id.notification_expanded_base_next, View.INVISIBLE);
                expandedView.setViewVisibility(R.id.notification_expanded_base_previous, View.INVISIBLE);
                expandedView.setOnClickPendingIntent(R.id.notification_expanded_base_play, playPauseIntent);
                baseView.setViewVisibility(R.id.notification_base_next, View.INVISIBLE);
                baseView.setViewVisibility(R.id.notification_base_previous, View.INVISIBLE);
                baseView.setOnClickPendingIntent(R.id.notification_base_play, playPauseIntent);
            } else if (musicService.getPlayer().isFirstTrack()) {
                expandedView.setViewVisibility(R.id.notification_expanded_base_previous, View.INVISIBLE);
                expandedView.setViewVisibility(R.id.notification_expanded_base_next, View.VISIBLE);
                expandedView.setOnClickPendingIntent(R.id.notification_expanded_base_play, playPauseIntent);
                expandedView.setOnClickPendingIntent(R.id.notification_expanded_base_next, nextIntent);
                baseView.setViewVisibility(R.id.notification_base_previous, View.INVISIBLE);
                baseView.setViewVisibility(R.id.notification_base_next, View.VISIBLE);
                baseView.setOnClickPendingIntent(R.id.notification_base_play, playPauseIntent);
                baseView.setOnClickPendingIntent(R.id.notification_base_next, nextIntent);
            } else if (musicService.getPlayer().isLastTrack()) {
                expandedView.setViewVisibility(R.id.notification_expanded_base_previous, View.VISIBLE);
                expandedView.setViewVisibility(R.id.notification_expanded_base_next, View.INVISIBLE);
                expandedView.setOnClickPendingIntent(R.id.notification_expanded_base_play, playPauseIntent);
                expandedView.setOnClickPendingIntent(R.id.notification_expanded_base_previous, previousIntent);
                baseView.setViewVisibility(R.id.notification_base_previous, View.VISIBLE);
                baseView.setViewVisibility(R.id.notification_base_next, View.INVISIBLE);
                baseView.setOnClickPendingIntent(R.id.notification_base_play, playPauseIntent);
                baseView.setOnClickPendingIntent(R.id.notification_base_previous, previousIntent);
            } else if (musicService.getPlayer().isMiddleSong()) {
                expandedView.setViewVisibility(R.id.notification_expanded_base_previous, View.VISIBLE);
                expandedView.setViewVisibility(R.id.notification_expanded_base_next, View.VISIBLE);
                expandedView.setOnClickPendingIntent(R.id.notification_expanded_base_play, playPauseIntent);
                expandedView.setOnClickPendingIntent(R.id.notification_expanded_base_next, nextIntent);
                expandedView.setOnClickPendingIntent(R.id.notification_expanded_base_previous, previousIntent);
                baseView.setViewVisibility(R.id.notification_base_previous, View.VISIBLE);
                baseView.setViewVisibility(R.id.notification_base_next, View.VISIBLE);
                baseView.setOnClickPendingIntent(R.id.notification_base_play, playPauseIntent);
                baseView.setOnClickPendingIntent(R.id.notification_base_next, nextIntent);
                baseView.setOnClickPendingIntent(R.id.notification_base_previous, previousIntent);
            }

            // The collapse button in both views sends STOP_SERVICE, whichever branch ran above.
            expandedView.setOnClickPendingIntent(R.id.notification_expanded_base_collapse, stopIntent);
            baseView.setOnClickPendingIntent(R.id.notification_base_collapse, stopIntent);

            builder.setContent(baseView);
            notification = builder.build();
            // The builder only gets the base layout; the expanded layout is attached to the built
            // notification as bigContentView.
            notification.bigContentView = expandedView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notification;
    }

    /**
     * Same steps as the expanded build, but with the base layout only and no bigContentView.
     */
    private Notification buildCompactNotification(Song song) {

        try {

            builder = new android.support.v4.app.NotificationCompat.Builder(context);
            builder.setOngoing(true);
            builder.setAutoCancel(false);
            builder.setSmallIcon(AppManager.getNotificationIcon());


            Intent intentPlayer = new Intent(context, MusicService.class);
            intentPlayer.setAction("LAUNCH_NOW_PLAYING_ACTION");
            PendingIntent pendingIntent = PendingIntent.getService(context.getApplicationContext(), 0,
                    intentPlayer, 0);
            builder.setContentIntent(pendingIntent);

            baseView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_layout);

            Intent intentPrev = new Intent(context, MusicService.class);
            intentPrev.setAction("PREVIOUS_ACTION");
            previousIntent = PendingIntent.getService(context.getApplicationContext(), 0, intentPrev, 0);

            Intent intentPlay = new Intent(context, MusicService.class);
            intentPlay.setAction("PLAY_PAUSE_ACTION");
            playPauseIntent = PendingIntent.getService(context.getApplicationContext(), 0, intentPlay, 0);

            Intent intentNext = new Intent(context, MusicService.class);
            intentNext.setAction("NEXT_ACTION");
            nextIntent = PendingIntent.getService(context.getApplicationContext(), 0, intentNext, 0);

            Intent intentStop = new Intent(context, MusicService.class);
            intentStop.setAction("STOP_SERVICE");
            stopIntent = PendingIntent.getService(context.getApplicationContext(), 0, intentStop, 0);

            if (musicService.getPlayer().isPlaying()) {
                baseView.setImageViewResource(R.id.notification_base_play, R.drawable.pause);
            } else {
                baseView.setImageViewResource(R.id.notification_base_play, R.drawable.play);
            }

            baseView.setTextViewText(R.id.notification_base_line_one, song.getName());
            baseView.setTextViewText(R.id.notification_base_line_two, song.getArtistName());

            if (musicService.getPlayer().isOneTrackPlaying()) {
                baseView.setViewVisibility(R.id.notification_base_next, View.INVISIBLE);
                baseView.setViewVisibility(R.id.notification_base_previous, View.INVISIBLE);
                baseView.setOnClickPendingIntent(R.id.notification_base_play, playPauseIntent);
            } else if (musicService.getPlayer().isFirstTrack()) {
                baseView.setViewVisibility(R.id.notification_base_previous, View.INVISIBLE);
                baseView.setViewVisibility(R.id.notification_base_next, View.VISIBLE);
                baseView.setOnClickPendingIntent(R.id.notification_base_play, playPauseIntent);
                baseView.setOnClickPendingIntent(R.id.notification_base_next, nextIntent);
            } else if (musicService.getPlayer().isLastTrack()) {
                baseView.setViewVisibility(R.id.notification_base_previous, View.VISIBLE);
                baseView.setViewVisibility(R.id.notification_base_next, View.INVISIBLE);
                baseView.setOnClickPendingIntent(R.id.notification_base_play, playPauseIntent);
                baseView.setOnClickPendingIntent(R.id.notification_base_previous, previousIntent);
            } else if (musicService.getPlayer().isMiddleSong()) {
                baseView.setViewVisibility(R.id.notification_base_previous, View.VISIBLE);
                baseView.setViewVisibility(R.id.notification_base_next, View.VISIBLE);
                baseView.setOnClickPendingIntent(R.id.notification_base_play, playPauseIntent);
                baseView.setOnClickPendingIntent(R.id.notification_base_next, nextIntent);
                baseView.setOnClickPendingIntent(R.id.notification_base_previous, previousIntent);
            }

            baseView.setOnClickPendingIntent(R.id.notification_base_collapse, stopIntent);

            builder.setContent(baseView);
            notification = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notification;
    }

    private Notification buildNotification(Song song) {
        // API 16 is the level where bigContentView, the expanded notification layout, became
        // available.
        if (Build.VERSION.SDK_INT >= 16) {
            return buildExpandedNotification(song);
        } else {
            return buildCompactNotification(song);
        }
    }

    /**
     * Cancelling the PendingIntents makes any button still on screen inert. cancel(1080) removes
     * the playback notification, and cancelAll then also clears every other notification this app
     * has posted.
     */
    public void cancelNotification() {
        stopIntent.cancel();
        playPauseIntent.cancel();
        previousIntent.cancel();
        nextIntent.cancel();

        notificationManager.cancel(1080);
        notificationManager.cancelAll();
    }

    public void showNotification(Song currentSong) {
        try {
            notification = buildNotification(currentSong);
            // FLAG_NO_CLEAR together with FLAG_ONGOING_EVENT keeps the user and clear-all from
            // dismissing it. If the build returned null, this line throws, and the outer catch
            // only logs the error.
            notification.flags = Notification.FLAG_NO_CLEAR
                    | Notification.FLAG_ONGOING_EVENT;
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posts the notification under id 1080 and marks the service as foreground. The same
            // id goes to loadAlbumArt, so Picasso's re-post replaces this notification instead of
            // adding a second one.
            musicService.startForeground(1080, notification);

            // The notification is already showing, so it appears first with the layout's default
            // image and updates as each load finishes. The expanded view is only filled where the
            // expanded build created it.
            if (Build.VERSION.SDK_INT >= 16) {
                loadAlbumArt(currentSong.getImageUrl(), baseView, R.id.notification_base_image, 1080, notification);
                loadAlbumArt(currentSong.getImageUrl(), expandedView, R.id.notification_expanded_base_image, 1080, notification);
            } else {
                loadAlbumArt(currentSong.getImageUrl(), baseView, R.id.notification_base_image, 1080, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
