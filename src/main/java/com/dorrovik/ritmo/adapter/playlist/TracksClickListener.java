/*
 * Row click handler for the playlist track list. It stores the row position and, on click, asks
 * AdapterPlayListTracks.playFrom to rebuild the player queue and play from that position.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;

final class TracksClickListener implements View.OnClickListener {
    private final AdapterPlayListTracks owner;
    private final int position;

    private TracksClickListener(AdapterPlayListTracks owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterPlayListTracks owner, int position) {
        return new TracksClickListener(owner, position);
    }

    @Override
    public void onClick(View v) {
        owner.playFrom(position, v);
    }
}
