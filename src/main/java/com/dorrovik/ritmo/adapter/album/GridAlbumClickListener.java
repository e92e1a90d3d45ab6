/*
 * Row click listener that calls openAlbum on the given AdapterGridAlbums with the position fixed
 * at creation and the clicked view; only create builds instances.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;

final class GridAlbumClickListener implements View.OnClickListener {
    private final AdapterGridAlbums adapter;
    private final int               position;

    private GridAlbumClickListener(AdapterGridAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterGridAlbums adapter, int position) {
        return new GridAlbumClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.openAlbum(position, view);
    }
}
