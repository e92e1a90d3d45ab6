/*
 * A click listener that calls AdapterFeaturedTrackHomePage.playTrack with the position fixed at
 * creation and the view that was clicked.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class FeaturedTrackClickListener implements View.OnClickListener {

    private final AdapterFeaturedTrackHomePage adapter;
    private final int position;

    private FeaturedTrackClickListener(AdapterFeaturedTrackHomePage adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The constructor is private, so instances come from this factory.
     */
    public static View.OnClickListener create(AdapterFeaturedTrackHomePage adapter, int position) {
        return new FeaturedTrackClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.playTrack(position, v);
    }
}
