/*
 * A click listener that calls AdapterSingleTrack.playTrack with the position fixed at creation and
 * the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class SingleTrackClickListener implements View.OnClickListener {

    private final AdapterSingleTrack adapter;
    private final int position;

    private SingleTrackClickListener(AdapterSingleTrack adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The constructor is private, so instances are built through this factory.
     */
    public static View.OnClickListener create(AdapterSingleTrack adapter, int position) {
        return new SingleTrackClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.playTrack(position, v);
    }
}
