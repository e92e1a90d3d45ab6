/*
 * Popup item callback that calls shareAlbum on the given AdapterGridAlbums for the position fixed
 * at creation; create is the only way to build one, as the constructor is private.
 */
package com.dorrovik.ritmo.adapter.album;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class GridAlbumShareListener implements PopUpMenuBuilder.onItemClick {
    private final AdapterGridAlbums adapter;
    private final int               position;

    private GridAlbumShareListener(AdapterGridAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static PopUpMenuBuilder.onItemClick create(AdapterGridAlbums adapter, int position) {
        return new GridAlbumShareListener(adapter, position);
    }

    @Override
    public void onClick() {
        adapter.shareAlbum(position);
    }
}
