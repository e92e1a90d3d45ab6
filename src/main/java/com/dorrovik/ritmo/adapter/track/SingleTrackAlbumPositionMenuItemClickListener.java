/*
 * A PopUpMenuBuilder item callback that calls AdapterSingleTrackFrgAlbum.addToPlaylist with the
 * position and name captured at creation.
 */
package com.dorrovik.ritmo.adapter.track;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class SingleTrackAlbumPositionMenuItemClickListener implements PopUpMenuBuilder.onItemClick {

    private final AdapterSingleTrackFrgAlbum adapter;
    private final int position;
    private final String name;

    private SingleTrackAlbumPositionMenuItemClickListener(AdapterSingleTrackFrgAlbum adapter, int position, String name) {
        this.adapter = adapter;
        this.position = position;
        this.name = name;
    }

    /**
     * Takes position then name, the reverse of SingleTrackAlbumMenuItemClickListener.create, and a
     * swap fails to compile because the types differ.
     */
    public static PopUpMenuBuilder.onItemClick create(AdapterSingleTrackFrgAlbum adapter,
            int position, String name) {
        return new SingleTrackAlbumPositionMenuItemClickListener(adapter, position, name);
    }

    @Override
    public void onClick() {
        adapter.addToPlaylist(position, name);
    }
}
