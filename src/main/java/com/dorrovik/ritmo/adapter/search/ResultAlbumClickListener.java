/*
 * Click handler for one album entry in a search result page. It stores the adapter and the
 * position bound at that time, and on click calls SearchResultAdapter.loadAlbum with them.
 */
package com.dorrovik.ritmo.adapter.search;

import android.view.View;

final class ResultAlbumClickListener implements View.OnClickListener {
    private final SearchResultAdapter albums;
    private final int position;

    private ResultAlbumClickListener(SearchResultAdapter albums, int position) {
        this.albums = albums;
        this.position = position;
    }

    public static View.OnClickListener create(SearchResultAdapter albums, int position) {
        return new ResultAlbumClickListener(albums, position);
    }

    @Override
    public void onClick(View v) {
        this.albums.loadAlbum(this.position, v);
    }
}
