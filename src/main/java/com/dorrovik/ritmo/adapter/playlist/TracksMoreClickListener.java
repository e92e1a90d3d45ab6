/*
 * Click handler for a track row's more button. It keeps the adapter, the row position and that
 * row's ViewHolder. On click it calls showMoreMenu, which anchors the pop-up menu on that holder's
 * more view, so each menu opens beside its own row.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;

final class TracksMoreClickListener implements View.OnClickListener {
    private final AdapterPlayListTracks owner;
    private final int position;
    private final AdapterPlayListTracks.ViewHolder holder;

    private TracksMoreClickListener(AdapterPlayListTracks owner, int position, AdapterPlayListTracks.ViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterPlayListTracks owner, int position, AdapterPlayListTracks.ViewHolder holder) {
        return new TracksMoreClickListener(owner, position, holder);
    }

    @Override
    public void onClick(View v) {
        owner.showMoreMenu(position, holder, v);
    }
}
