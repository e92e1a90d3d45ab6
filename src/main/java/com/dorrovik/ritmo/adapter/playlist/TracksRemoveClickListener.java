/*
 * Callback for the remove entry of a track's pop-up menu. It calls removeFromPlayList on the
 * owning AdapterPlayListTracks with the position captured when the menu was built, which sends
 * that song's suid to the remove presenter.
 */
package com.dorrovik.ritmo.adapter.playlist;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class TracksRemoveClickListener implements PopUpMenuBuilder.onItemClick {
    private final AdapterPlayListTracks owner;
    private final int position;

    private TracksRemoveClickListener(AdapterPlayListTracks owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static PopUpMenuBuilder.onItemClick create(AdapterPlayListTracks owner, int position) {
        return new TracksRemoveClickListener(owner, position);
    }

    @Override
    public void onClick() {
        owner.removeFromPlayList(position);
    }
}
