/*
 * Declares the call that loads download information for a given position string.
 */
package com.dorrovik.ritmo_core.flow.download;

public interface Download {
    void loadDownloadInfo(String downloadPosition);
}
