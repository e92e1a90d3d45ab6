/*
 * Declares the call that starts loading albums similar to an album id.
 */
package com.dorrovik.ritmo_core.flow.album;

public interface SimilarAlbums {
    void load(String albumId);
}
