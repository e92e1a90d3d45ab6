/*
 * Pages through the list of genres for a GenreListView. Each load, while the end is not reached,
 * tells the view a load starts, asks one shared GenreNetWorker for the current page with this
 * presenter as listener, then advances the counter. onNetworkLoad casts the result to
 * GenreListModel and passes it to dispatchGenreList, which updates the end flag or the counter
 * before handing the page to the view.
 */
package com.dorrovik.ritmo_core.flow.genre;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.tracks.GenreListModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GenreNetWorker;

import unnamed.ModelHolder;

public class GenresListPresenter extends ModelHolder implements GenresList, OnNetworkLoadListener {
    private final GenreNetWorker worker;
    private GenreListView view;
    /**
     * Becomes true after a successful page with a null next link; load then skips all further
     * requests.
     */
    private boolean reachedEnd = false;
    /**
     * Next page to request, starting at 1; e.g. after page 1 succeeds it is 2, and if page 2 then
     * fails it returns to 2.
     */
    private int page = 1;

    public GenresListPresenter(ModelLayer vm, GenreListView view) {
        super(vm);
        this.view = view;
        worker = new GenreNetWorker(vm);
    }

    @Override
    public void onNetworkLoad(boolean isSuccess, Object resultObject, String message) {
        dispatchGenreList(isSuccess, (GenreListModel) resultObject, message);
    }

    public void dispatchGenreList(boolean isSuccess, GenreListModel genreListModel, String message) {
        try {
            // The last page is the one whose next link is null; this is read only when isSuccess is
            // true. A failed page is requested again on the next load.
            if (isSuccess) {
                reachedEnd = genreListModel.getNext() == null;
            } else {
                page--;
            }
            // Runs after the paging state is updated, so a view reacting by calling load again
            // already sees the new page and end flag.
            view.onLoadedMore(isSuccess, isSuccess ? genreListModel : null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void load() {
        try {
            if (!reachedEnd) {
                view.beforeStartToLoad();
                // The page number goes out as a decimal string, such as "3".
                worker.listGenres("" + page, this);
                // Advanced after the request call; dispatchGenreList steps it back on failure.
                page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
