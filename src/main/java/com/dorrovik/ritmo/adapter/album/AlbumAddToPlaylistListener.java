/*
 * Menu-item callback that, when its popup entry is chosen, asks the album adapter to add the album
 * at a stored position to a playlist. The position is fixed when create builds the listener, so
 * the row must be rebound for it to change.
 */
package com.dorrovik.ritmo.adapter.album;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class AlbumAddToPlaylistListener implements PopUpMenuBuilder.onItemClick {
    private final AdapterSimilarAndOtherAlbums adapter;
    private final int position;

    private AlbumAddToPlaylistListener(AdapterSimilarAndOtherAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static PopUpMenuBuilder.onItemClick create(AdapterSimilarAndOtherAlbums adapter, int position) {
        return new AlbumAddToPlaylistListener(adapter, position);
    }

    @Override
    public void onClick() {
        adapter.addAlbumToPlaylist(position);
    }
}
