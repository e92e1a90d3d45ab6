/*
 * Declares the call that starts loading an artist's information by id.
 */
package com.dorrovik.ritmo_core.flow.artist;

public interface ArtistDetail {
    void load(String artistId);
}
