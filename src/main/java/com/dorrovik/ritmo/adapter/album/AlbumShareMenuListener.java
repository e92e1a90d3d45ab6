/*
 * Popup menu callback that shares the album at the position given to create by calling the
 * adapter's shareAlbum when the entry is picked. It holds no state beyond the adapter and that
 * position.
 */
package com.dorrovik.ritmo.adapter.album;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class AlbumShareMenuListener implements PopUpMenuBuilder.onItemClick {
    private final AdapterSimilarAndOtherAlbums adapter;
    private final int position;

    private AlbumShareMenuListener(AdapterSimilarAndOtherAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static PopUpMenuBuilder.onItemClick create(AdapterSimilarAndOtherAlbums adapter, int position) {
        return new AlbumShareMenuListener(adapter, position);
    }

    @Override
    public void onClick() {
        adapter.shareAlbum(position);
    }
}
