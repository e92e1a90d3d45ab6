/*
 * Binds one grid position to a click. The handler calls the owning AdapterGridPlaylist's
 * openPlayList with the stored position and the clicked view. The private constructor makes create
 * the only way to build one.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;

final class GridPlaylistClickListener implements View.OnClickListener {
    private final AdapterGridPlaylist owner;
    private final int position;

    private GridPlaylistClickListener(AdapterGridPlaylist owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterGridPlaylist owner, int position) {
        return new GridPlaylistClickListener(owner, position);
    }

    @Override
    public void onClick(View v) {
        owner.openPlayList(position, v);
    }
}
