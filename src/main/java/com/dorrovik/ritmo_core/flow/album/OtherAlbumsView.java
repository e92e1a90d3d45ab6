package com.dorrovik.ritmo_core.flow.album;

import com.dorrovik.ritmo_core.model.albums.OtherAlbumsModel;

/**
 * The view is told before loading starts; the model is null on failure.
 */
public interface OtherAlbumsView {
    void beforeOtherAlbumsLoad();

    void onLoadedOtherAlbums(boolean isSuccess, OtherAlbumsModel otherAlbums);
}
