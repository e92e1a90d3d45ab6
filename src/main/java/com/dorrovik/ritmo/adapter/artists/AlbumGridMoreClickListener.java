/*
 * Handler for a card's more button. It holds the grid, the row position and that row's view
 * holder. On a tap it passes them to showTrackMenu, which anchors the share and add-to-playlist
 * popup on the holder's more button.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.view.View;

final class AlbumGridMoreClickListener implements View.OnClickListener {
    private final AdapterAlbumsGrid grid;
    private final int position;
    private final AdapterAlbumsGrid.ViewHolder holder;

    private AlbumGridMoreClickListener(AdapterAlbumsGrid grid, int position,
                                       AdapterAlbumsGrid.ViewHolder holder) {
        this.grid = grid;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterAlbumsGrid grid, int position, AdapterAlbumsGrid.ViewHolder holder) {
        return new AlbumGridMoreClickListener(grid, position, holder);
    }

    @Override
    public void onClick(View v) {
        grid.showTrackMenu(position, holder, v);
    }
}
