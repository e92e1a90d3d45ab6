/*
 * Click handler for one artist row. It keeps the adapter and the row position captured at bind
 * time, and on click passes both, with the clicked view, to AdapterSearchArtist.loadArtist.
 */
package com.dorrovik.ritmo.adapter.search;

import android.view.View;

final class ArtistItemClickListener implements View.OnClickListener {

    private final AdapterSearchArtist artists;
    private final int position;

    private ArtistItemClickListener(AdapterSearchArtist artists, int position) {
        this.artists = artists;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterSearchArtist artists, int position) {
        return new ArtistItemClickListener(artists, position);
    }

    @Override
    public void onClick(View v) {
        this.artists.loadArtist(this.position, v);
    }
}
