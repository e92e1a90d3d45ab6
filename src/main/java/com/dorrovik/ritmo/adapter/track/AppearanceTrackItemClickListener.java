/*
 * A click listener that holds an AdapterAppearanceInTrack and a fixed row position, and on click
 * calls the adapter's onItemClick with that position and the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class AppearanceTrackItemClickListener implements View.OnClickListener {

    private final AdapterAppearanceInTrack adapter;
    private final int position;

    private AppearanceTrackItemClickListener(AdapterAppearanceInTrack adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * This is the only construction path offered, because the constructor is private.
     */
    public static View.OnClickListener create(AdapterAppearanceInTrack adapter, int position) {
        return new AppearanceTrackItemClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClick(position, v);
    }
}
