/*
 * Receives a track's detail model, or null when the load failed.
 */
package com.dorrovik.ritmo_core.flow.track;

import com.dorrovik.ritmo_core.model.tracks.TrackModel;

public interface TrackDetailView {
    void onTrackDetailLoaded(boolean response, TrackModel model);
}
