/*
 * Receives the album-track callbacks: one before loading, then the outcome and track list.
 */
package com.dorrovik.ritmo_core.flow.album;

import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.List;

public interface AlbumTracksView {
    void beforeAlbumTracksLoad();

    void onLoadedAlbumTracks(boolean isSuccess, List<TrackModel> tracks);
}
