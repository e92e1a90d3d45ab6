/*
 * Passes each track-detail result, with its success flag, to the playTrack method of the one
 * SearchResultAdapter it was created for.
 */
package com.dorrovik.ritmo.adapter.search;

import com.dorrovik.ritmo_core.flow.track.TrackDetailView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

/**
 * Holds the adapter so a loaded track detail reaches SearchResultAdapter.playTrack.
 */
final class SearchResultTrackLoadListener implements TrackDetailView {

    private final SearchResultAdapter tracks;

    private SearchResultTrackLoadListener(SearchResultAdapter tracks) {
        this.tracks = tracks;
    }

    /**
     * The constructor is private, so each call here makes a new listener tied to the given
     * adapter.
     */
    public static TrackDetailView create(SearchResultAdapter tracks) {
        return new SearchResultTrackLoadListener(tracks);
    }

    @Override
    public void onTrackDetailLoaded(boolean success, TrackModel trackModel) {
        this.tracks.playTrack(success, trackModel);
    }
}
