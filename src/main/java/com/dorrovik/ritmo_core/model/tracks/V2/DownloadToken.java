/*
 * Carries a download address with a validity value and a checksum string; all three come from the
 * constructor and stay as given until a setter replaces them.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

public class DownloadToken {
    private String download_url;
    /**
     * Kept as a String, not a number, and nothing here parses it, so callers must convert it
     * before doing any arithmetic with it.
     */
    private String valid_seconds;
    private String track_checksum;

    public DownloadToken(String download_url, String valid_seconds, String track_checksum) {
        this.download_url = download_url;
        this.valid_seconds = valid_seconds;
        this.track_checksum = track_checksum;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getTrack_checksum() {
        return track_checksum;
    }

    public String getValid_seconds() {
        return valid_seconds;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setTrack_checksum(String track_checksum) {
        this.track_checksum = track_checksum;
    }

    public void setValid_seconds(String valid_seconds) {
        this.valid_seconds = valid_seconds;
    }
}
