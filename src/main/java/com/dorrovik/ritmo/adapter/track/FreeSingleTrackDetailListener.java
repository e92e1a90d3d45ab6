/*
 * A TrackDetailView callback that, once track details have loaded, calls
 * AdapterFreeSingleTrackHomePage.downloadTrack with the position and CustomTextView captured at
 * creation, the success flag and the TrackModel.
 */
package com.dorrovik.ritmo.adapter.track;

import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.flow.track.TrackDetailView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

final class FreeSingleTrackDetailListener implements TrackDetailView {

    private final AdapterFreeSingleTrackHomePage adapter;
    private final int position;
    private final CustomTextView textView;

    private FreeSingleTrackDetailListener(AdapterFreeSingleTrackHomePage adapter, int position, CustomTextView textView) {
        this.adapter = adapter;
        this.position = position;
        this.textView = textView;
    }

    public static TrackDetailView create(AdapterFreeSingleTrackHomePage adapter, int position, CustomTextView textView) {
        return new FreeSingleTrackDetailListener(adapter, position, textView);
    }

    @Override
    public void onTrackDetailLoaded(boolean isSuccess, TrackModel trackModel) {
        // The call is made even when loading failed, so downloadTrack has to read isSuccess before
        // trusting trackModel.
        adapter.downloadTrack(position, textView, isSuccess, trackModel);
    }
}
