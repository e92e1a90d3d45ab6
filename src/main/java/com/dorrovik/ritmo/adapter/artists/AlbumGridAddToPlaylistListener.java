/*
 * Popup entry callback that calls the album grid's addAlbumToPlaylist for the position captured by
 * create. That method starts the track load and then the playlist picker.
 */
package com.dorrovik.ritmo.adapter.artists;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class AlbumGridAddToPlaylistListener implements PopUpMenuBuilder.onItemClick {
    private final AdapterAlbumsGrid grid;
    private final int position;

    private AlbumGridAddToPlaylistListener(AdapterAlbumsGrid grid, int position) {
        this.grid = grid;
        this.position = position;
    }

    public static PopUpMenuBuilder.onItemClick create(AdapterAlbumsGrid grid, int position) {
        return new AlbumGridAddToPlaylistListener(grid, position);
    }

    @Override
    public void onClick() {
        grid.addAlbumToPlaylist(position);
    }
}
