/*
 * A PopUpMenuBuilder item callback that calls AdapterSingleTrackFrgAlbum.shareTrack with the name
 * and position captured at creation.
 */
package com.dorrovik.ritmo.adapter.track;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class SingleTrackAlbumMenuItemClickListener implements PopUpMenuBuilder.onItemClick {

    private final AdapterSingleTrackFrgAlbum adapter;
    private final String name;
    private final int position;

    private SingleTrackAlbumMenuItemClickListener(AdapterSingleTrackFrgAlbum adapter, String name, int position) {
        this.adapter = adapter;
        this.name = name;
        this.position = position;
    }

    public static PopUpMenuBuilder.onItemClick create(AdapterSingleTrackFrgAlbum adapter, String name, int position) {
        return new SingleTrackAlbumMenuItemClickListener(adapter, name, position);
    }

    @Override
    public void onClick() {
        // No view is passed here, unlike the click listeners, because the menu callback supplies
        // none.
        adapter.shareTrack(name, position);
    }
}
