/*
 * Popup entry callback that calls the album grid's shareAlbum for the position captured by create.
 * That method builds the share text from the album's name and passes its share link.
 */
package com.dorrovik.ritmo.adapter.artists;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class AlbumGridShareMenuListener implements PopUpMenuBuilder.onItemClick {
    private final AdapterAlbumsGrid grid;
    private final int position;

    private AlbumGridShareMenuListener(AdapterAlbumsGrid grid, int position) {
        this.grid = grid;
        this.position = position;
    }

    public static PopUpMenuBuilder.onItemClick create(AdapterAlbumsGrid grid, int position) {
        return new AlbumGridShareMenuListener(grid, position);
    }

    @Override
    public void onClick() {
        grid.shareAlbum(position);
    }
}
