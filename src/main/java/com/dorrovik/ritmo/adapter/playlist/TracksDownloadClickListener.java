/*
 * Callback for the download entry of a track's pop-up menu. Choosing it calls downloadTrack on the
 * owning AdapterPlayListTracks with the position captured when the menu was built, which starts
 * the download or payment flow.
 */
package com.dorrovik.ritmo.adapter.playlist;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class TracksDownloadClickListener implements PopUpMenuBuilder.onItemClick {
    private final AdapterPlayListTracks owner;
    private final int position;

    private TracksDownloadClickListener(AdapterPlayListTracks owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static PopUpMenuBuilder.onItemClick create(AdapterPlayListTracks owner, int position) {
        return new TracksDownloadClickListener(owner, position);
    }

    @Override
    public void onClick() {
        owner.downloadTrack(position);
    }
}
