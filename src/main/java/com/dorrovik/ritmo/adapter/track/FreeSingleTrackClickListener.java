/*
 * A click listener that calls AdapterFreeSingleTrackHomePage.playTrack with the row position
 * captured at creation and the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class FreeSingleTrackClickListener implements View.OnClickListener {

    private final AdapterFreeSingleTrackHomePage adapter;
    private final int position;

    private FreeSingleTrackClickListener(AdapterFreeSingleTrackHomePage adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The constructor is private, so this factory is how other classes get an instance.
     */
    public static View.OnClickListener create(AdapterFreeSingleTrackHomePage adapter, int position) {
        return new FreeSingleTrackClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.playTrack(position, v);
    }
}
