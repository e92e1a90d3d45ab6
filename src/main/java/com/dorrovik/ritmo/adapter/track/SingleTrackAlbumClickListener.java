/*
 * A click listener that calls AdapterSingleTrackFrgAlbum.playTrack with the position fixed at
 * creation and the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class SingleTrackAlbumClickListener implements View.OnClickListener {

    private final AdapterSingleTrackFrgAlbum adapter;
    private final int position;

    private SingleTrackAlbumClickListener(AdapterSingleTrackFrgAlbum adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static View.OnClickListener create(AdapterSingleTrackFrgAlbum adapter, int position) {
        return new SingleTrackAlbumClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.playTrack(position, v);
    }
}
