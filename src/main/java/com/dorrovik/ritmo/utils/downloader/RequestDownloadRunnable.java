/*
 * Runnable handed to an AuthorizationJob by handleDownloadClick; running it calls
 * requestDownloadWithPayment on the wrapped Downloadable, which starts the download-URL request.
 */
package com.dorrovik.ritmo.utils.downloader;

final class RequestDownloadRunnable implements Runnable {

    private final Downloadable downloadable;

    private RequestDownloadRunnable(final Downloadable downloadable){
        this.downloadable = downloadable;
    }

    @Override
    public void run() {
        this.downloadable.requestDownloadWithPayment();
    }

    static public Runnable create(final Downloadable downloadable){
        return new RequestDownloadRunnable(downloadable);
    }
}
