/*
 * Passes each track-detail result, with its success flag, to the playTrack method of the one
 * AdapterSearchTrack it was created for.
 */
package com.dorrovik.ritmo.adapter.search;

import com.dorrovik.ritmo_core.flow.track.TrackDetailView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

/**
 * Holds the adapter so a loaded track detail reaches AdapterSearchTrack.playTrack.
 */
final class SearchTrackLoadListener implements TrackDetailView {

    private final AdapterSearchTrack tracks;

    private SearchTrackLoadListener(AdapterSearchTrack tracks) {
        this.tracks = tracks;
    }

    /**
     * The constructor is private, so each call here makes a new listener tied to the given
     * adapter.
     */
    public static TrackDetailView create(AdapterSearchTrack tracks) {
        return new SearchTrackLoadListener(tracks);
    }

    @Override
    public void onTrackDetailLoaded(boolean success, TrackModel trackModel) {
        this.tracks.playTrack(success, trackModel);
    }
}
