package com.dorrovik.ritmo.adapter.album;

import android.view.View;

/**
 * Forwards a click through AdapterGenres.onGenreClicked to openGenreTracks with the position fixed
 * when the listener was created.
 */
final class GenreMoodClickListener implements View.OnClickListener {
    private final AdapterGenres adapter;
    private final int            position;

    private GenreMoodClickListener(AdapterGenres adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterGenres adapter, int position) {
        return new GenreMoodClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        AdapterGenres.onGenreClicked(adapter, position, view);
    }
}
