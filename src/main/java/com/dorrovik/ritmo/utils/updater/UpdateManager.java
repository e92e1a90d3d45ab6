/*
 * Downloads a new app package through a download library and asks the system installer to open it.
 * downloadUpdate derives a download id from the version string, uses the first market URL or else
 * a fixed one, and writes to a versioned file under the external cache directory. It shows a
 * notification whose id equals the download id. The listener refreshes that notification's
 * progress roughly every 500 ms and passes every progress event to the caller. On success it
 * launches an install intent with a file-provider URI. installDownloadedUpdate finds an earlier
 * download again by rebuilding the same path.
 */
package com.dorrovik.ritmo.utils.updater;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.DownloadListener;
import com.coolerfall.download.DownloadManager;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.GenericFileProvider;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

import java.io.File;
import java.util.Date;

public class UpdateManager {

    /**
     * Singleton that keeps the context passed on the first getInstance call.
     */
    private static UpdateManager instance;
    private Context context;
    /**
     * Assigned only in showStartNotification; the progress and error notifications depend on that
     * call having run first.
     */
    private static NotificationManager notificationManager;
    private DownloadManager downloader;

    private UpdateManager(Context context) {
        downloader = new DownloadManager();
        this.context = context;
    }

    public static UpdateManager getInstance(Context context){
        if(instance == null){
            instance = new UpdateManager(context);
        }
        return instance;
    }


    private void showStartNotification(final Context context,final NotificationCompat.Builder notification, final int notificationId) {
        try {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            notification
                    .setContentTitle("بروزرسانی")
                    .setContentText("در حال بروزرسانی برنامه")
                    .setSmallIcon(AppManager.getNotificationIcon());

            notification.setProgress(100,0,false);
            notificationManager.notify(notificationId, notification.build());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void updateProgressNotification(final NotificationCompat.Builder notification, final int progress, final int max, final int notificationId) {
        try {
            // When the download is no longer active, this cancels it by id instead of updating the
            // notification.
            if(isDownloading(notificationId)) {
                notification.setProgress(max, progress, false);

                notificationManager.notify(notificationId, notification.build());
            } else
                cancelDownload(notificationId);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showErrorNotification(final NotificationCompat.Builder notification, final int notificationId, final String text) {
        try {
            notification.setContentText(text);
            // Progress 0 of 0, not indeterminate, removes the progress bar from the notification.
            notification.setProgress(0, 0, false);

            notificationManager.notify(notificationId, notification.build());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private boolean isDownloading(int downloadID){
        boolean isDownloading = false;
        try {
            isDownloading = downloader.isDownloading(downloadID);
        } catch (Exception e){
            e.printStackTrace();
        }
        return isDownloading;
    }

    private int getVersionCode(UpdateModel settingModel){
        // Uses only the first character of the version string, times 1000: version "2.5.1" gives
        // 2000. A non-digit first character throws NumberFormatException. The result serves as
        // both the download id and the notification id.
        return (Integer.parseInt(settingModel.getVersion().getVersion().substring(0, 1)) * 1000);
    }

    private void cancelDownload(int downloadId){
        try {
            downloader.cancel(downloadId);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void downloadUpdate(final UpdateModel settingModel, final OnUpdateProgressChanged onUpdateProgressChanged) throws Exception {
        // The path is Update_<status>_<version> under the cache dir's ritmo folder;
        // installDownloadedUpdate rebuilds it with the same formula to find the file.
        String fileName = context.getExternalCacheDir().toString() + "/ritmo/" + "Update_" + settingModel.getVersion().getUpdate_status() + "_" + settingModel.getVersion().getVersion();

        final NotificationCompat.Builder notification = new NotificationCompat.Builder(context);

        DownloadRequest request = new DownloadRequest();
        request.setDownloadId(getVersionCode(settingModel));
        request.setPriority(DownloadRequest.Priority.HIGH);

        // Falls back to the fixed URL when the market list is empty, its first entry is null, or
        // that entry's URL is the empty string.
        if((settingModel.getVersion().getMarket_list().length > 0) && (settingModel.getVersion().getMarket_list()[0] != null) && (!settingModel.getVersion().getMarket_list()[0].getUrl().equals(""))){
            request.setUrl(settingModel.getVersion().getMarket_list()[0].getUrl());
        } else {
            request.setUrl("https://downloads.example/apps/download/android");
        }

        request.setRetryTime(5);
        request.setDestFilePath(fileName);
        request.setDownloadListener(new DownloadListener() {
            // Both start at 0, so the first progress event sets elapsed to the current epoch time,
            // and the second event refreshes the notification.
            long startTime;
            long elapsed = 0;
            @Override
            public void onRetry(int downloadId) {

            }

            // Only NumberFormatException, which getVersionCode can throw, is caught in these
            // callbacks; other exceptions leave the callback.
            @Override
            public void onFailure(int downloadId, int statusCode, String errMsg) {
                try {
                    Toast.makeText(context, "دریافت فایل بروزرسانی برنامه با خطا مواجه شد", Toast.LENGTH_LONG).show();
                    showErrorNotification(notification, getVersionCode(settingModel), "خطا در دریافت فایل جدید برنامه");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(int downloadId, long totalBytes) {
                try {
                    Toast.makeText(context, "در حال بروزرسانی برنامه", Toast.LENGTH_LONG).show();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
                try{

                    // Refresh the notification at most about every 500 ms
                    if(elapsed > 500) {
                        startTime = System.currentTimeMillis();
                        elapsed = 0;

                        updateProgressNotification(notification, (int) bytesWritten, (int) totalBytes, getVersionCode(settingModel));
                    } else {
                        elapsed = new Date().getTime() - startTime;
                    }

                    // Unlike the notification, the caller gets every progress event.
                    onUpdateProgressChanged.onChanged((int) bytesWritten, (int) totalBytes);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int downloadId, String filePath) {
                try{
                    Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                    // The read grant lets the installer open the content URI; the authority is the
                    // package name plus a fixed suffix and must match the declared provider.
                    promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    promptInstall.setDataAndType(GenericFileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()+".com.dorrovik.ritmo.provider", new File(filePath)),
                            "application/vnd.android.package-archive");
                    context.startActivity(promptInstall);

                    // The success text reuses showErrorNotification, which replaces the content
                    // text and removes the progress bar.
                    showErrorNotification(notification, getVersionCode(settingModel), "بروزرسانی برنامه با موفقیت انجام شد");
                } catch (NumberFormatException e) {
                e.printStackTrace();
                }
            }
        });

        // The request is queued before the start notification, which is also where
        // notificationManager is set for the later progress updates.
        downloader.add(request);

        showStartNotification(context, notification, getVersionCode(settingModel));
    }

    /**
     * Returns false and does nothing when no file exists at the computed path; otherwise it starts
     * the installer and returns true.
     */
    public boolean installDownloadedUpdate(UpdateModel settingModel){
        boolean isCompleted = true;

        String fileName = context.getExternalCacheDir().toString() + "/ritmo/" + "Update_" + settingModel.getVersion().getUpdate_status() + "_" + settingModel.getVersion().getVersion();

        if(new File(fileName).exists()){
            Intent promptInstall = new Intent(Intent.ACTION_VIEW);
            promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            promptInstall.setDataAndType(GenericFileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()+".com.dorrovik.ritmo.provider", new File(fileName)),
                    "application/vnd.android.package-archive");
            context.startActivity(promptInstall);
        } else {
            isCompleted = false;
        }

        return isCompleted;
    }
}
