/*
 * Click listener for a row's menu control that calls showPopupMenu on the given AdapterGridAlbums
 * with the position and ViewHolder fixed at creation plus the clicked view. Its private
 * constructor leaves create as the only way to build one, and the held holder is whichever row was
 * passed then.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;

final class GridAlbumMenuClickListener implements View.OnClickListener {
    private final AdapterGridAlbums          adapter;
    private final int                        position;
    private final AdapterGridAlbums.ViewHolder holder;

    private GridAlbumMenuClickListener(AdapterGridAlbums adapter, int position, AdapterGridAlbums.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterGridAlbums adapter, int position, AdapterGridAlbums.ViewHolder holder) {
        return new GridAlbumMenuClickListener(adapter, position, holder);
    }

    @Override
    public void onClick(View view) {
        adapter.showPopupMenu(position, holder, view);
    }
}
