package com.dorrovik.ritmo_core.model.playlist.V2;

/**
 * A short reference to a publisher inside a V2 album, track or playlist. Nothing reads it yet.
 */
public class Publisher {
    String uid;
    String name_fa;
    String slug;
    String uri;
    String type;
}
