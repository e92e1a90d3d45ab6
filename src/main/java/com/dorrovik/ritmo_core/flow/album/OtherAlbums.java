/*
 * Declares the call that starts loading the other albums related to an album id.
 */
package com.dorrovik.ritmo_core.flow.album;

public interface OtherAlbums {
    void load(String albumId);
}
