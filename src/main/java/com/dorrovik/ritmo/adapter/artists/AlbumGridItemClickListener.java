/*
 * Card tap handler that passes the tapped view and the position given to create to the album
 * grid's openAlbum. Rebinding the row replaces it with a listener for the new position.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.view.View;

final class AlbumGridItemClickListener implements View.OnClickListener {
    private final AdapterAlbumsGrid grid;
    private final int position;

    private AlbumGridItemClickListener(AdapterAlbumsGrid grid, int position) {
        this.grid = grid;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterAlbumsGrid grid, int position) {
        return new AlbumGridItemClickListener(grid, position);
    }

    @Override
    public void onClick(View v) {
        grid.openAlbum(position, v);
    }
}
