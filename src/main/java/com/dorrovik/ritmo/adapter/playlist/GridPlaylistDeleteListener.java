/*
 * Receives the outcome of a playlist deletion. It forwards the status to the owning
 * AdapterGridPlaylist's removePlayList together with the grid position captured at creation, which
 * ties the result to one item.
 */
package com.dorrovik.ritmo.adapter.playlist;

import com.dorrovik.ritmo_core.flow.playlist.DeletePlayListView;

final class GridPlaylistDeleteListener implements DeletePlayListView {
    private final AdapterGridPlaylist owner;
    private final int position;

    private GridPlaylistDeleteListener(AdapterGridPlaylist owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static DeletePlayListView create(AdapterGridPlaylist owner, int position) {
        return new GridPlaylistDeleteListener(owner, position);
    }

    @Override
    public void onDeletedPlayList(boolean deletedStatus) {
        owner.removePlayList(position, deletedStatus);
    }
}
