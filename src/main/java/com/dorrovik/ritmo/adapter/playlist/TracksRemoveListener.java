/*
 * Receives the remove presenter's result. It forwards the status, with the row position captured
 * when the request was made, to AdapterPlayListTracks.removeTrack, which drops that row from the
 * list and refreshes the adapter.
 */
package com.dorrovik.ritmo.adapter.playlist;

import com.dorrovik.ritmo_core.flow.playlist.RemoveItemFromPlayListView;

final class TracksRemoveListener implements RemoveItemFromPlayListView {
    private final AdapterPlayListTracks owner;
    private final int position;

    private TracksRemoveListener(AdapterPlayListTracks owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static RemoveItemFromPlayListView create(AdapterPlayListTracks owner, int position) {
        return new TracksRemoveListener(owner, position);
    }

    @Override
    public void itemRemovedFromPlayList(boolean status) {
        owner.removeTrack(position, status);
    }
}
