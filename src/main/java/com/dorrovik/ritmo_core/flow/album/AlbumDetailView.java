/*
 * Receives the album-detail callbacks: one before the load starts, then the outcome.
 */
package com.dorrovik.ritmo_core.flow.album;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;

public interface AlbumDetailView {
    void beforeAlbumDetailLoad();

    void onLoadedAlbumDetail(boolean isSuccess, AlbumModel albumModel);
}
