/*
 * Callbacks for purchased tracks: a hook before loading, then the success flag and track list.
 */
package com.dorrovik.ritmo_core.flow.track;

import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.List;

public interface PurchasedTracksView {
    void beforeLoadPurchasedTracks();
    void onPurchasedTracksLoaded(boolean response, List<TrackModel> model);
}
