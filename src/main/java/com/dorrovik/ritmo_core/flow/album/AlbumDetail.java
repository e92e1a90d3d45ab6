/*
 * Declares the single call that starts loading one album's detail by id.
 */
package com.dorrovik.ritmo_core.flow.album;

public interface AlbumDetail {
    void load(String albumId);
}
