/*
 * Row click handler that passes a tap to the album adapter's openAlbum, along with the tapped view
 * and the row position captured at creation. The row must be rebound for that position to follow
 * data changes.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;

final class AlbumItemClickListener implements View.OnClickListener {
    private final AdapterSimilarAndOtherAlbums adapter;
    private final int position;

    private AlbumItemClickListener(AdapterSimilarAndOtherAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterSimilarAndOtherAlbums adapter, int position) {
        return new AlbumItemClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.openAlbum(position, v);
    }
}
