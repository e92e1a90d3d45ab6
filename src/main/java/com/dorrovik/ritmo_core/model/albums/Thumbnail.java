package com.dorrovik.ritmo_core.model.albums;

/**
 * An artist's "thumbnail" object; x_200 is the image URL itself, not a nested object as in
 * ThumbnailList.
 */
public class Thumbnail {
    private String x_200;

    public String getX200() {
        return x_200;
    }
}
