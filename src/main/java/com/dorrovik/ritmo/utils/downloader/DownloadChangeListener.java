/*
 * Callbacks a Downloadable gives its caller for start, byte progress, completion and payment
 * demands.
 */
package com.dorrovik.ritmo.utils.downloader;

public interface DownloadChangeListener
{

    void onStart();

    void onChange(int downloaded, int total);

    void onComplete();

    void onPaymentRequired();


}
