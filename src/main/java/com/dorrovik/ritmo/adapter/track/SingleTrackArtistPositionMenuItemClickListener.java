/*
 * A PopUpMenuBuilder item callback that calls AdapterSingleTrackArtist.addToPlaylist with the
 * position and name captured at creation.
 */
package com.dorrovik.ritmo.adapter.track;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class SingleTrackArtistPositionMenuItemClickListener implements PopUpMenuBuilder.onItemClick {

    private final AdapterSingleTrackArtist adapter;
    private final int position;
    private final String name;

    private SingleTrackArtistPositionMenuItemClickListener(AdapterSingleTrackArtist adapter, int position, String name) {
        this.adapter = adapter;
        this.position = position;
        this.name = name;
    }

    /**
     * The order is position then name, opposite to SingleTrackArtistMenuItemClickListener.create,
     * and swapped arguments will not compile because the types differ.
     */
    public static PopUpMenuBuilder.onItemClick create(AdapterSingleTrackArtist adapter,
            int position, String name) {
        return new SingleTrackArtistPositionMenuItemClickListener(adapter, position, name);
    }

    @Override
    public void onClick() {
        adapter.addToPlaylist(position, name);
    }
}
