/*
 * Popup item callback that calls loadAlbumTracks on the given AdapterGridAlbums for the position
 * fixed at creation. The constructor is private, so instances come only from create, one per
 * adapter and position pair.
 */
package com.dorrovik.ritmo.adapter.album;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class GridAlbumAddToPlaylistListener implements PopUpMenuBuilder.onItemClick {
    private final AdapterGridAlbums adapter;
    private final int               position;

    private GridAlbumAddToPlaylistListener(AdapterGridAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static PopUpMenuBuilder.onItemClick create(AdapterGridAlbums adapter, int position) {
        return new GridAlbumAddToPlaylistListener(adapter, position);
    }

    @Override
    public void onClick() {
        adapter.loadAlbumTracks(position);
    }
}
