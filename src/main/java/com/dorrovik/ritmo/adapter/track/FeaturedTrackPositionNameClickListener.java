/*
 * A click listener that calls AdapterFeaturedTrackHomePage.addToPlaylist with the position and
 * name captured at creation and the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class FeaturedTrackPositionNameClickListener implements View.OnClickListener {

    private final AdapterFeaturedTrackHomePage adapter;
    private final int position;
    private final String name;

    private FeaturedTrackPositionNameClickListener(AdapterFeaturedTrackHomePage adapter, int position, String name) {
        this.adapter = adapter;
        this.position = position;
        this.name = name;
    }

    /**
     * The order is position then name, the reverse of FeaturedTrackNameClickListener, and mixing
     * them up fails to compile because the types differ.
     */
    public static View.OnClickListener create(AdapterFeaturedTrackHomePage adapter,
            int position, String name) {
        return new FeaturedTrackPositionNameClickListener(adapter, position, name);
    }

    @Override
    public void onClick(View v) {
        adapter.addToPlaylist(position, name, v);
    }
}
