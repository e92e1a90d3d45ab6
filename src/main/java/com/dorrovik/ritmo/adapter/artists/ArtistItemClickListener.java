/*
 * Row tap handler that calls the artist adapter's openArtist with the position given to create.
 * That method loads the artist's details and opens them once they arrive.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.view.View;

final class ArtistItemClickListener implements View.OnClickListener {
    private final AdapterArtists adapter;
    private final int position;

    private ArtistItemClickListener(AdapterArtists adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterArtists adapter, int position) {
        return new ArtistItemClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.openArtist(position, v);
    }
}
