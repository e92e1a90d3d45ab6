/*
 * Declares the call that starts loading an album's tracks by album id.
 */
package com.dorrovik.ritmo_core.flow.album;

public interface AlbumTracks {
    void load(String albumId);
}
