/*
 * Click handler for one artist entry in a search result page. It stores the adapter and the
 * position bound at that time, and on click calls SearchResultAdapter.loadArtist with them and the
 * view.
 */
package com.dorrovik.ritmo.adapter.search;

import android.view.View;

final class ResultArtistClickListener implements View.OnClickListener {
    private final SearchResultAdapter artists;
    private final int position;

    private ResultArtistClickListener(SearchResultAdapter artists, int position) {
        this.artists = artists;
        this.position = position;
    }

    public static View.OnClickListener create(SearchResultAdapter artists, int position) {
        return new ResultArtistClickListener(artists, position);
    }

    @Override
    public void onClick(View view) {
        this.artists.loadArtist(this.position, view);
    }
}
