package com.dorrovik.ritmo_core.model.user;

/**
 * What a like is about; sent by name ("TRACK", "ALBUM", "ARTIST") in the like request.
 */
public enum EntityLikeType {
    TRACK, ALBUM, ARTIST
}
