package com.dorrovik.ritmo_core.model.albums.V2;

/**
 * A short reference to an album inside a V2 track or playlist. Nothing reads it yet.
 */
public class AlbumPointer {
    String uid;
    String name_fa;
    String slug;
    String uri;
    String type;
}
