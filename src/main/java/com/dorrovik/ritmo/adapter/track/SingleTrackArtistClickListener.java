/*
 * A click listener that calls AdapterSingleTrackArtist.playTrack with the row position fixed at
 * creation and the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class SingleTrackArtistClickListener implements View.OnClickListener {

    private final AdapterSingleTrackArtist adapter;
    private final int position;

    private SingleTrackArtistClickListener(AdapterSingleTrackArtist adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The constructor is private, so other classes obtain instances through this factory.
     */
    public static View.OnClickListener create(AdapterSingleTrackArtist adapter, int position) {
        return new SingleTrackArtistClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.playTrack(position, v);
    }
}
