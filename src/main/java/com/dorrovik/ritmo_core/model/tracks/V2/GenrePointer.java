package com.dorrovik.ritmo_core.model.tracks.V2;

/**
 * A short reference to a genre inside a V2 album, track or playlist. Nothing reads it yet.
 */
public class GenrePointer {
    String uid;
    String name_fa;
    String slug;
    String uri;
    String type;
}
