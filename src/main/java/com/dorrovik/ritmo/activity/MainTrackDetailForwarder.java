/*
 * TrackDetailView that forwards every onTrackDetailLoaded callback, with its flag and TrackModel
 * as received, to the static MainActivity.onTrackDetailUpdated for the stored activity.
 */
package com.dorrovik.ritmo.activity;

import com.dorrovik.ritmo_core.flow.track.TrackDetailView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

final class MainTrackDetailForwarder implements TrackDetailView {
    private final MainActivity activity;

    private MainTrackDetailForwarder(MainActivity activity1) {
        this.activity = activity1;
    }

    public static TrackDetailView create(MainActivity activity12) {
        return new MainTrackDetailForwarder(activity12);
    }

    @Override
    public void onTrackDetailLoaded(boolean flag, TrackModel model) {
        MainActivity.onTrackDetailUpdated(this.activity, flag, model);
    }

}
