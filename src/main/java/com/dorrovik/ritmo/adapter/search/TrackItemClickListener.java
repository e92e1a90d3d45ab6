/*
 * Turns a click on a row into AdapterSearchTrack.loadTrack, passing the clicked view and the
 * position set when the listener was made.
 */
package com.dorrovik.ritmo.adapter.search;

import android.view.View;

/**
 * Click handler bound to one row. It forwards its fixed position to AdapterSearchTrack.loadTrack.
 */
final class TrackItemClickListener implements View.OnClickListener {
    private final AdapterSearchTrack tracks;
    /**
     * This field is final, so a row shown at another position needs a new listener.
     */
    private final int position;

    private TrackItemClickListener(AdapterSearchTrack tracks, int position) {
        this.tracks = tracks;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterSearchTrack tracks, int position) {
        return new TrackItemClickListener(tracks, position);
    }

    @Override
    public void onClick(View v) {
        this.tracks.loadTrack(this.position, v);
    }
}
