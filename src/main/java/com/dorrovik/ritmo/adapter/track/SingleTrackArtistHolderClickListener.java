/*
 * A click listener that calls AdapterSingleTrackArtist.showMoreMenu with a track name, position
 * and row ViewHolder captured at creation, plus the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class SingleTrackArtistHolderClickListener implements View.OnClickListener {

    private final AdapterSingleTrackArtist adapter;
    private final String name;
    private final int position;
    private final AdapterSingleTrackArtist.ViewHolder holder;

    private SingleTrackArtistHolderClickListener(AdapterSingleTrackArtist adapter, String name, int position, AdapterSingleTrackArtist.ViewHolder holder) {
        this.adapter = adapter;
        this.name = name;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterSingleTrackArtist adapter, String name, int position, AdapterSingleTrackArtist.ViewHolder holder) {
        return new SingleTrackArtistHolderClickListener(adapter, name, position, holder);
    }

    @Override
    public void onClick(View v) {
        // All three values were fixed when the listener was made, so a reused row keeps reporting
        // them until a new listener is set.
        adapter.showMoreMenu(name, position, holder, v);
    }
}
