/*
 * Click handler for a grid item's more control. It keeps the owning AdapterGridPlaylist, the item
 * position and that item's ViewHolder. On click it passes all three, plus the clicked view, to
 * showMoreMenu, so the menu knows which item and which holder it belongs to.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;

final class GridPlaylistMoreClickListener implements View.OnClickListener {
    private final AdapterGridPlaylist owner;
    private final int position;
    private final AdapterGridPlaylist.ViewHolder holder;

    private GridPlaylistMoreClickListener(AdapterGridPlaylist owner, int position, AdapterGridPlaylist.ViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterGridPlaylist owner, int position, AdapterGridPlaylist.ViewHolder holder) {
        return new GridPlaylistMoreClickListener(owner, position, holder);
    }

    @Override
    public void onClick(View v) {
        owner.showMoreMenu(position, holder, v);
    }
}
