/*
 * TrackDetailView that sends the flag and TrackModel of onTrackDetailLoaded straight to the stored
 * MainActivity's downloadTrack. It is built like MainTrackDetailForwarder, and only the target
 * method differs.
 */
package com.dorrovik.ritmo.activity;

import com.dorrovik.ritmo_core.flow.track.TrackDetailView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

final class MainTrackDetailListener implements TrackDetailView {
    private final MainActivity activity;

    private MainTrackDetailListener(MainActivity activity1) {
        this.activity = activity1;
    }

    public static TrackDetailView create(MainActivity activity12) {
        return new MainTrackDetailListener(activity12);
    }

    @Override
    public void onTrackDetailLoaded(boolean flag, TrackModel model) {
        this.activity.downloadTrack(flag, model);
    }
}
