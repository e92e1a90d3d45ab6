/*
 * A click listener that calls AdapterFreeSingleTrackHomePage.addToPlaylist with the position and
 * name captured at creation and the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

final class FreeSingleTrackPositionNameClickListener implements View.OnClickListener {

    private final AdapterFreeSingleTrackHomePage adapter;
    private final int position;
    private final String name;

    private FreeSingleTrackPositionNameClickListener(AdapterFreeSingleTrackHomePage adapter, int position, String name) {
        this.adapter = adapter;
        this.position = position;
        this.name = name;
    }

    /**
     * The order is position then name, the reverse of FreeSingleTrackNameClickListener, and
     * swapped arguments will not compile since the types differ.
     */
    public static View.OnClickListener create(AdapterFreeSingleTrackHomePage adapter,
            int position, String name) {
        return new FreeSingleTrackPositionNameClickListener(adapter, position, name);
    }

    @Override
    public void onClick(View v) {
        adapter.addToPlaylist(position, name, v);
    }
}
