// Stand-in for the coolerfall HTTP download manager (com.coolerfall.download), which is not
// served: what to fetch, where to put it, and who to tell.
package com.coolerfall.download;

public class DownloadRequest {

    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }

    /** -1 until set; DownloadManager.add then gives one. */
    int downloadId = -1;
    int retryTime = 1;
    String url;
    String destFilePath;
    Priority priority = Priority.NORMAL;
    DownloadListener listener;

    public DownloadRequest setDownloadId(int downloadId) {
        this.downloadId = downloadId;
        return this;
    }

    /** How many more attempts after a failed one. */
    public DownloadRequest setRetryTime(int retryTime) {
        this.retryTime = retryTime;
        return this;
    }

    public DownloadRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest setDestFilePath(String destFilePath) {
        this.destFilePath = destFilePath;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }
}
