/*
 * A click listener that calls AdapterSingleTrack.showMoreMenu with a track name, position and row
 * ViewHolder captured at creation, plus the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class SingleTrackHolderClickListener implements View.OnClickListener {

    private final AdapterSingleTrack adapter;
    private final String name;
    private final int position;
    private final AdapterSingleTrack.ViewHolder holder;

    private SingleTrackHolderClickListener(AdapterSingleTrack adapter, String name, int position, AdapterSingleTrack.ViewHolder holder) {
        this.adapter = adapter;
        this.name = name;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterSingleTrack adapter, String name, int position, AdapterSingleTrack.ViewHolder holder) {
        return new SingleTrackHolderClickListener(adapter, name, position, holder);
    }

    @Override
    public void onClick(View v) {
        // The values passed are the ones stored at creation, not read from the holder at click
        // time.
        adapter.showMoreMenu(name, position, holder, v);
    }
}
