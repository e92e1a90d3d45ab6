/*
 * Runnable handed to an AuthorizationJob by startDownload; running it calls handleDownloadClick on
 * the wrapped Downloadable to continue the download check.
 */
package com.dorrovik.ritmo.utils.downloader;

final class CheckDownloadRunnable implements Runnable {

    private final Downloadable downloadable;

    private CheckDownloadRunnable(final Downloadable downloadable){
        this.downloadable = downloadable;
    }

    @Override
    public void run() {
        this.downloadable.handleDownloadClick();
    }

    public static Runnable create(final Downloadable downloadable){
        return new CheckDownloadRunnable(downloadable);
    }
}
