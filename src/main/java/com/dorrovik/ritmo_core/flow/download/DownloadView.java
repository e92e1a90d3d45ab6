package com.dorrovik.ritmo_core.flow.download;

import com.dorrovik.ritmo_core.model.download.DownloadUrlObject;

/**
 * Receives the download-information outcome and its URL object.
 */
public interface DownloadView {
    void onLoadedDownloadInfo(boolean isSuccess, DownloadUrlObject downloadUrlObject);
}
