/*
 * A click listener that calls AdapterFeaturedTrackHomePage.shareTrack with a name and position
 * captured at creation and the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class FeaturedTrackNameClickListener implements View.OnClickListener {

    private final AdapterFeaturedTrackHomePage adapter;
    private final String name;
    private final int position;

    private FeaturedTrackNameClickListener(AdapterFeaturedTrackHomePage adapter, String name, int position) {
        this.adapter = adapter;
        this.name = name;
        this.position = position;
    }

    /**
     * The arguments come in the order name then position, which is the reverse of
     * FeaturedTrackPositionNameClickListener.create.
     */
    public static View.OnClickListener create(AdapterFeaturedTrackHomePage adapter,
            String name, int position) {
        return new FeaturedTrackNameClickListener(adapter, name, position);
    }

    @Override
    public void onClick(View v) {
        adapter.shareTrack(name, position, v);
    }
}
