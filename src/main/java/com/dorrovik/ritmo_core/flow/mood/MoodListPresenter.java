/*
 * Pages through the mood list one request at a time for a MoodListView. load sends the current
 * page number to a GenreNetWorker and advances the counter, unless a reply has shown there is no
 * next page. Replies return through onNetworkLoad to onMoodListLoaded. That method updates the end
 * flag or rolls the page back, then hands the list to the view.
 */
package com.dorrovik.ritmo_core.flow.mood;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.tracks.MoodListModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GenreNetWorker;

import unnamed.ModelHolder;

public class MoodListPresenter extends ModelHolder implements MoodsList, OnNetworkLoadListener {

    private final GenreNetWorker worker;
    private MoodListView view;
    /**
     * Set once a successful reply has no next link; from then on load does nothing.
     */
    private boolean reachedEnd = false;
    /**
     * Starts at 1 and advances once per request sent; a failed reply steps it back.
     */
    private int page = 1;

    public MoodListPresenter(ModelLayer model, MoodListView view) {
        super(model);
        this.view = view;
        worker = new GenreNetWorker(model);
    }


    public void onMoodListLoaded(boolean success, MoodListModel moodListModel, String message) {
        try {

            if (success && moodListModel != null) {
                reachedEnd = moodListModel.getNext() == null;
            } else {
                // A failed or null reply steps the page back so the next load asks again: page 3
                // is sent, the counter moves to 4, and the failure returns it to 3.
                page--;
            }
            // A reply that reports success but carries a null model still reaches the view, with
            // success true and a null model.
            view.onLoadedMore(success, success ? moodListModel : null);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    @Override
    public void load() {
        try {
            if (!reachedEnd) {
                view.beforeStartToLoad();
                worker.loadMoodList("" + page, this);
                page++;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        onMoodListLoaded(success, (MoodListModel) data, message);
    }
}
