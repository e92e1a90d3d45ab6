package com.dorrovik.ritmo_core.retrofit.body.V2;

/**
 * Same keys as the play request, e.g. {"format":"hls","device_id":"..."}.
 */
public class PlayFormatPostBody {
    private String format;
    private String device_id;

    public PlayFormatPostBody(String format, String device_id) {
        this.format = format;
        this.device_id = device_id;
    }
}
