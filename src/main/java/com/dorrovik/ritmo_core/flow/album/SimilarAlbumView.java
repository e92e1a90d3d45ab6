/*
 * Receives the similar-albums callbacks: one before loading, then the outcome and album list.
 */
package com.dorrovik.ritmo_core.flow.album;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;

import java.util.List;

public interface SimilarAlbumView {
    void beforeSimilarAlbumsLoad();

    void onLoadedSimilarAlbums(boolean isSuccess, List<AlbumModel> similarAlbums);
}
