/*
 * Receives the artist-detail callbacks: one before loading, then outcome and information.
 */
package com.dorrovik.ritmo_core.flow.artist;

import com.dorrovik.ritmo_core.model.artist.ArtistInformation;

public interface ArtistDetailView {
    void beforeArtistDetailLoad();

    void onLoadedAfterArtistDetail(boolean isSuccess, ArtistInformation artistInformation);
}
