/*
 * Job stored on MainActivity by hasStoragePermission when storage access is missing; running it
 * calls downloadSong, which restarts startDownload with the remembered song id.
 */
package com.dorrovik.ritmo.utils.downloader;

import com.dorrovik.ritmo_core.common.Job;

final class StartDownloadJob implements Job {

    private final Downloadable downloadable;

    private StartDownloadJob(final Downloadable downloadable){
        this.downloadable = downloadable;
    }

    @Override
    public void run() {
        this.downloadable.downloadSong();
    }

    public static Job create(final Downloadable downloadable){
        return new StartDownloadJob(downloadable);
    }
}
