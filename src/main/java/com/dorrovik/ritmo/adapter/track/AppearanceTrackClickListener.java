/*
 * A click listener that captures an AdapterAppearanceInTrack, a row position and that row's
 * ViewHolder when it is created. On click it hands all three, plus the clicked view, to the
 * adapter's onTrackClick.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class AppearanceTrackClickListener implements View.OnClickListener {

    private final AdapterAppearanceInTrack adapter;
    private final int position;
    private final AdapterAppearanceInTrack.ViewHolder holder;

    private AppearanceTrackClickListener(AdapterAppearanceInTrack adapter, int position, AdapterAppearanceInTrack.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * The constructor is private, so other classes build instances through this factory, and the
     * position stays fixed from then on.
     */
    public static View.OnClickListener create(AdapterAppearanceInTrack adapter, int position, AdapterAppearanceInTrack.ViewHolder holder) {
        return new AppearanceTrackClickListener(adapter, position, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.onTrackClick(position, holder, v);
    }
}
