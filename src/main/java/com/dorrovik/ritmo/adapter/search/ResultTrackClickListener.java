/*
 * Click handler for one track entry in a search result page. It stores the adapter and the
 * position bound at that time, and on click calls SearchResultAdapter.loadTrack with them.
 */
package com.dorrovik.ritmo.adapter.search;

import android.view.View;

final class ResultTrackClickListener implements View.OnClickListener {
    private final SearchResultAdapter tracks;
    private final int position;

    private ResultTrackClickListener(SearchResultAdapter tracks, int position) {
        this.tracks = tracks;
        this.position = position;
    }

    public static View.OnClickListener create(SearchResultAdapter tracks, int position) {
        return new ResultTrackClickListener(tracks, position);
    }

    @Override
    public void onClick(View view) {
        this.tracks.loadTrack(this.position, view);
    }
}
