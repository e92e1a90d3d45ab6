package com.dorrovik.ritmo_core.model.artist.V2;

/**
 * A short reference to an artist inside a V2 album, track or playlist. Nothing reads it yet.
 */
public class ArtistPointer {
    String uid;
    String name_fa;
    String slug;
    String uri;
    String type;
}
