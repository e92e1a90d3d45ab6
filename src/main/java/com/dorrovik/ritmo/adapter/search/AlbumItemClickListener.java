/*
 * Click handler for one album row. It keeps the adapter and the row position captured at bind
 * time, and on click passes both, with the clicked view, to AdapterSearchAlbum.loadAlbum.
 */
package com.dorrovik.ritmo.adapter.search;

import android.view.View;

final class AlbumItemClickListener implements View.OnClickListener {
    private final AdapterSearchAlbum albums;
    private final int position;

    private AlbumItemClickListener(AdapterSearchAlbum albums, int position) {
        this.albums = albums;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterSearchAlbum albums, int position) {
        return new AlbumItemClickListener(albums, position);
    }

    @Override
    public void onClick(View v) {
        this.albums.loadAlbum(this.position, v);
    }
}
