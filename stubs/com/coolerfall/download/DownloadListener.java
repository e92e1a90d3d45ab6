// Stand-in for the coolerfall HTTP download manager (com.coolerfall.download), which is not
// served: the callbacks of one download, all delivered on the main thread.
package com.coolerfall.download;

public interface DownloadListener {
    void onRetry(int downloadId);

    void onStart(int downloadId, long totalBytes);

    void onProgress(int downloadId, long bytesWritten, long totalBytes);

    void onSuccess(int downloadId, String filePath);

    void onFailure(int downloadId, int statusCode, String errMsg);
}
