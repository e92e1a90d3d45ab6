package com.dorrovik.ritmo_core.retrofit.body.V2;

/**
 * Same keys as the v1.2 download-token request, e.g. {"bitrate":320,"device_id":"android"}.
 */
public class DownloadBitratePostBody {
    private int bitrate;
    private String device_id;

    public DownloadBitratePostBody(int bitrate, String device_id) {
        this.bitrate = bitrate;
        this.device_id = device_id;
    }
}
