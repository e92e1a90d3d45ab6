/*
 * Click handler for a row's more button. It keeps the adapter, row position and view holder given
 * to create. On a tap it passes all three, with the tapped view, to showAlbumMenu. The holder is
 * stored next to the position because that adapter call takes both.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;

final class AlbumMoreClickListener implements View.OnClickListener {
    private final AdapterSimilarAndOtherAlbums adapter;
    private final int position;
    private final AdapterSimilarAndOtherAlbums.ViewHolder holder;

    private AlbumMoreClickListener(AdapterSimilarAndOtherAlbums adapter, int position, AdapterSimilarAndOtherAlbums.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterSimilarAndOtherAlbums adapter, int position, AdapterSimilarAndOtherAlbums.ViewHolder holder) {
        return new AlbumMoreClickListener(adapter, position, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.showAlbumMenu(position, holder, v);
    }
}
