/*
 * Receives genre-list paging callbacks: load start, more-load start, and each page's outcome.
 */
package com.dorrovik.ritmo_core.flow.genre;

import com.dorrovik.ritmo_core.model.tracks.GenreListModel;

public interface GenreListView {
    void beforeStartToLoad();

    void beforeMoreLoad();

    void onLoadedMore(boolean isSuccess, GenreListModel genreListModel);
}
