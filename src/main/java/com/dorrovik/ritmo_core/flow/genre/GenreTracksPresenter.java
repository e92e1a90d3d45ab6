/*
 * Pages through the tracks of one genre for a GenreTracksView. Each load, until the last page has
 * been seen, tells the view a load starts, requests the current page for the genre id through one
 * shared GenreNetWorker, then advances the page counter. Results return via onNetworkLoad to
 * dispatchGenreTracks, which marks the end when the tracks' next link is null or steps the counter
 * back after a failure so that page is requested again.
 */
package com.dorrovik.ritmo_core.flow.genre;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.tracks.GenreTracksModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GenreNetWorker;

import unnamed.ModelHolder;

public class GenreTracksPresenter extends ModelHolder implements GenreTracks,OnNetworkLoadListener {
    private final GenreNetWorker worker;
    private GenreTracksView view;
    /**
     * Set once a successful page has no next link; from then on load does nothing.
     */
    private boolean reachedEnd = false;
    /**
     * Next page to request, starting at 1; after pages 1 and 2 load successfully it holds 3.
     */
    private int page = 1;
    private String genreId;

    public GenreTracksPresenter(ModelLayer vm, GenreTracksView view, String genreId) {
        super(vm);
        this.view = view;
        worker = new GenreNetWorker(vm);
        this.genreId = genreId;
    }

    @Override
    public void onNetworkLoad(boolean isSuccess, Object resultObject, String message) {
        dispatchGenreTracks(isSuccess, (GenreTracksModel) resultObject, message);
    }

    public void dispatchGenreTracks(boolean isSuccess, GenreTracksModel genreTracksModel, String message) {
        try {
            if (isSuccess) {
                // The next link lives inside the tracks part of the model; null there means this
                // was the last page.
                reachedEnd = (genreTracksModel.getTracks().getNext() == null);
            } else {
                // Undoes the increment made in load: if page 2 fails, page drops from 3 back to 2
                // and the next load asks for page 2 again.
                page--;
            }
            view.onLoadedMore(isSuccess, isSuccess ? genreTracksModel : null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void load() {
        try {
            if (!reachedEnd) {
                view.beforeStartToLoad();
                // The page number is sent as a decimal string, e.g. "1".
                worker.listGenreTracks(genreId, "" + page,this);

                // Increment happens after the request call; with the decrement on failure the
                // counter nets to the same page either way.
                page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
