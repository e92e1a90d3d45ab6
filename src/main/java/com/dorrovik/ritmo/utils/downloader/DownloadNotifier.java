/*
 * Shows and updates one system notification per download. The Downloadable's download id serves
 * both as the NotificationManager id and as the key in a map of built Notification objects.
 * showDownloadStarted must run first, because updateProgress and showDownloadCompleted fetch the
 * stored Notification from that map and only swap in fresh RemoteViews. Each step builds two
 * RemoteViews from the same layout, posts the notification, then asks Picasso to load the cover
 * image into both views, which re-posts the notification when the image arrives. cancel removes
 * the notification, while completion only drops the map entry and leaves the notification posted.
 */
package com.dorrovik.ritmo.utils.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.notification.NotifierService;
import com.dorrovik.ritmo.notification.TargetType;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadNotifier {


    private final NotificationManager notificationManager;

    /**
     * Lazily created singleton; getInstance is not synchronized, and the Context passed on the
     * first call is kept for every later call.
     */
    private static DownloadNotifier instance = null;
    private final ExecutorService executor;
    private Context context;


    /**
     * Overwritten by each show or update call, so they hold the views of the most recent such
     * call, whichever download it was for.
     */
    private RemoteViews contentView;
    private RemoteViews bigContentView;
    /**
     * Maps a download id to the Notification last posted for it, so later steps can change that
     * same object and re-post it under the same id.
     */
    private HashMap<Integer, Notification> notifications = new HashMap();


    private DownloadNotifier(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        executor = Executors.newFixedThreadPool(10);


    }


    public static DownloadNotifier getInstance(final Context context) {
        if (instance == null)
            instance = new DownloadNotifier(context);
        return instance;
    }


    /**
     * A null or empty URL leaves the image slot as the layout defines it. Otherwise Picasso loads
     * the image asynchronously and, on success, sets the bitmap on viewId and re-notifies with the
     * given notification id and object.
     */
    private void loadImage(final String url, final RemoteViews view, final int viewId, final int id, final Notification notification) {
        if (url != null && !url.equals("")) {
            Picasso.with(this.context)
                    .load(url)
                    .into(view, viewId, id, notification);
        }
    }

    /**
     * Drops only the map entry; the posted notification is left as it is.
     */
    private void removeNotification(Downloadable downloadable) {
        try {
            notifications.remove(downloadable.getDownloadId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the first notification at 0 % with a progress bar whose maximum is 100; any exception
     * is caught and printed, and no notification is shown in that case.
     */
    public void showDownloadStarted(final Downloadable downloadable) {

        try {


            final NotificationCompat.Builder notification = new NotificationCompat.Builder(this.context);
            notification.setSmallIcon(AppManager.getNotificationIcon());

            // Tapping the notification starts NotifierService with action internal_notify and the
            // ARCHIVE target type as an int extra.
            final Intent notificationIntent = new Intent(this.context, NotifierService.class);
            notificationIntent.setAction("internal_notify");
            notificationIntent.putExtra("internal_type", AppManager.targetTypeToInt(TargetType.ARCHIVE));


            // Request code 0 with FLAG_UPDATE_CURRENT makes every download notification share one
            // PendingIntent; the extras are identical for each, so the update changes nothing.
            PendingIntent intent = PendingIntent.getService(context.getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


            contentView = new RemoteViews(context.getPackageName(), R.layout.notification_download_custom_layout);
            bigContentView = new RemoteViews(context.getPackageName(), R.layout.notification_download_custom_layout);

            contentView.setTextViewText(R.id.artistName, downloadable.getSong().getArtistName());
            contentView.setTextViewText(R.id.songName, downloadable.getSong().getName());
            contentView.setTextViewText(R.id.progress, "0 %");
            contentView.setProgressBar(R.id.prg, 100, 0, false);


            bigContentView.setTextViewText(R.id.artistName, downloadable.getSong().getArtistName());
            bigContentView.setTextViewText(R.id.songName, downloadable.getSong().getName());
            bigContentView.setTextViewText(R.id.progress, "0 %");
            bigContentView.setProgressBar(R.id.prg, 100, 0, false);


            notification.setContentIntent(intent);
            notification.setContent(contentView);

            Notification builtNotification = notification.build();
            // The expanded layout is attached through the built Notification's bigContentView
            // field, so the collapsed and expanded states show the same layout.
            builtNotification.bigContentView = bigContentView;


            // Stored before notify so that updateProgress and the Picasso callbacks find this
            // object under the download id.
            notifications.put(downloadable.getDownloadId(), builtNotification);
            notificationManager.notify(downloadable.getDownloadId(), builtNotification);

            loadImage(downloadable.getSong().getImageUrl(), contentView, R.id.img, downloadable.getDownloadId(), notifications.get(downloadable.getDownloadId()));
            loadImage(downloadable.getSong().getImageUrl(), bigContentView, R.id.img, downloadable.getDownloadId(), notifications.get(downloadable.getDownloadId()));


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * The percentage is computed in double, then truncated: 2,500,000 of 10,000,000 bytes gives
     * 25.0, shown as 25 %. The bar takes the raw byte counts cast to int as its maximum and
     * progress. A totalBytes of 0 gives NaN when 0 bytes are downloaded, shown as 0 %, and
     * Infinity otherwise, which the int cast turns into Integer.MAX_VALUE. With no map entry for
     * the id, item is null and the exception is printed without changing any notification.
     */
    public void updateProgress(final Downloadable downloadable, final long downloadedBytes, final long totalBytes) {
        double progress = (((double) downloadedBytes * 100) / (double) totalBytes);
        try {
            Notification item = notifications.get(downloadable.getDownloadId());

            // Fresh RemoteViews are built on each call because a RemoteViews records every action
            // applied to it and would keep growing with each progress update.
            contentView = new RemoteViews(context.getPackageName(), R.layout.notification_download_custom_layout);
            bigContentView = new RemoteViews(context.getPackageName(), R.layout.notification_download_custom_layout);

            contentView.setTextViewText(R.id.artistName, downloadable.getSong().getArtistName());
            contentView.setTextViewText(R.id.songName, downloadable.getSong().getName());
            contentView.setTextViewText(R.id.progress, (int) progress + " %");
            contentView.setProgressBar(R.id.prg, (int) totalBytes, (int) downloadedBytes, false);


            bigContentView.setTextViewText(R.id.artistName, downloadable.getSong().getArtistName());
            bigContentView.setTextViewText(R.id.songName, downloadable.getSong().getName());
            bigContentView.setTextViewText(R.id.progress, (int) progress + " %");
            bigContentView.setProgressBar(R.id.prg, (int) totalBytes, (int) downloadedBytes, false);


            // The same Notification object is reused, so its small icon and content intent from
            // showDownloadStarted carry over.
            item.contentView = contentView;
            item.bigContentView = bigContentView;

            notifications.put(downloadable.getDownloadId(), item);

            notificationManager.notify(downloadable.getDownloadId(), item);

            loadImage(downloadable.getSong().getImageUrl(), contentView, R.id.img, downloadable.getDownloadId(), notifications.get(downloadable.getDownloadId()));
            loadImage(downloadable.getSong().getImageUrl(), bigContentView, R.id.img, downloadable.getDownloadId(), notifications.get(downloadable.getDownloadId()));


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Removes the notification from the status bar and from the map; Downloadable calls this on
     * failure and from dispose.
     */
    public void cancel(final Downloadable downloadable) {
        try {
            notificationManager.cancel(downloadable.getDownloadId());
            notifications.remove(downloadable.getDownloadId());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Replaces the progress text with a fixed completion message and hides the bar with View.GONE.
     * The map entry is removed at the end, so a later updateProgress for this id finds nothing,
     * while the notification stays posted.
     */
    public void showDownloadCompleted(final Downloadable downloadable) {
        try {
            Notification notification = notifications.get(downloadable.getDownloadId());
            contentView = new RemoteViews(context.getPackageName(), R.layout.notification_download_custom_layout);
            bigContentView = new RemoteViews(context.getPackageName(), R.layout.notification_download_custom_layout);
            contentView.setTextViewText(R.id.artistName, downloadable.getSong().getArtistName());
            contentView.setTextViewText(R.id.songName, downloadable.getSong().getName());
            contentView.setTextViewText(R.id.progress, "با موفقیت دانلود شد");
            contentView.setViewVisibility(R.id.prg, View.GONE);

            bigContentView.setTextViewText(R.id.artistName, downloadable.getSong().getArtistName());
            bigContentView.setTextViewText(R.id.songName, downloadable.getSong().getName());
            bigContentView.setTextViewText(R.id.progress, "با موفقیت دانلود شد");
            bigContentView.setViewVisibility(R.id.prg, View.GONE);

            notification.contentView = contentView;
            notification.bigContentView = bigContentView;


            notifications.put(downloadable.getDownloadId(), notification);

            notificationManager.notify(downloadable.getDownloadId(), notification);

            // The image loads start before removeNotification and carry their own Notification
            // reference, so removing the map entry does not stop them from re-posting.
            loadImage(downloadable.getSong().getImageUrl(), contentView, R.id.img, downloadable.getDownloadId(), notifications.get(downloadable.getDownloadId()));
            loadImage(downloadable.getSong().getImageUrl(), bigContentView, R.id.img, downloadable.getDownloadId(), notifications.get(downloadable.getDownloadId()));

            removeNotification(downloadable);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
