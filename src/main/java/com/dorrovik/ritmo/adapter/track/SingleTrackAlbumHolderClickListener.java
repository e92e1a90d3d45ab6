/*
 * A click listener that calls AdapterSingleTrackFrgAlbum.showMoreMenu with a track name, position
 * and row ViewHolder captured at creation, plus the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class SingleTrackAlbumHolderClickListener implements View.OnClickListener {

    private final AdapterSingleTrackFrgAlbum adapter;
    private final String name;
    private final int position;
    private final AdapterSingleTrackFrgAlbum.ViewHolder holder;

    private SingleTrackAlbumHolderClickListener(AdapterSingleTrackFrgAlbum adapter, String name, int position, AdapterSingleTrackFrgAlbum.ViewHolder holder) {
        this.adapter = adapter;
        this.name = name;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterSingleTrackFrgAlbum adapter,
            String name, int position, AdapterSingleTrackFrgAlbum.ViewHolder holder) {
        return new SingleTrackAlbumHolderClickListener(adapter, name, position, holder);
    }

    @Override
    public void onClick(View v) {
        // The holder and position are the ones stored at creation, so if the holder's row is
        // reused for another item, this listener still reports the original position.
        adapter.showMoreMenu(name, position, holder, v);
    }
}
