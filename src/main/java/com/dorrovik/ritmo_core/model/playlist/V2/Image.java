package com.dorrovik.ritmo_core.model.playlist.V2;

/**
 * One picture of a V2 item: its URL, kind and size in pixels. Nothing reads it yet.
 */
public class Image {
    String url;
    String type;
    int width;
    int height;
}
