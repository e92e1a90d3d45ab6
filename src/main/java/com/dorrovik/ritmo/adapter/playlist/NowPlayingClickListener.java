/*
 * Click handler for one now-playing row. It keeps the row position given at creation and, on
 * click, calls playTrack on the owning AdapterNowPlaying with that position and the clicked view.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;

final class NowPlayingClickListener implements View.OnClickListener {
    private final AdapterNowPlaying owner;
    private final int position;

    private NowPlayingClickListener(AdapterNowPlaying owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterNowPlaying owner, int position) {
        return new NowPlayingClickListener(owner, position);
    }

    @Override
    public void onClick(View v) {
        owner.playTrack(position, v);
    }
}
