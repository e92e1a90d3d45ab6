/*
 * Pop-up menu item callback. When the item is chosen, it calls deletePlayList2 on the owning
 * AdapterGridPlaylist with the position stored at creation; the constructor is private, so create
 * is the only way to build one.
 */
package com.dorrovik.ritmo.adapter.playlist;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class GridPlaylistItemClickListener implements PopUpMenuBuilder.onItemClick {
    private final AdapterGridPlaylist owner;
    private final int position;

    private GridPlaylistItemClickListener(AdapterGridPlaylist owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static PopUpMenuBuilder.onItemClick create(AdapterGridPlaylist owner, int position) {
        return new GridPlaylistItemClickListener(owner, position);
    }

    @Override
    public void onClick() {
        owner.deletePlayList2(position);
    }
}
